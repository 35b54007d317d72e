package meldalio;

import static com.quaranix.messenger.android.ShownViews.row;
import static com.quaranix.messenger.android.ShownViews.text;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity;
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * A community's documents app, a tab of its wall: its files and folders, a folder opened in place, and a file's
 * details, from which the file is downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

    @Test
    public void aMemberOpensTheDocumentsTabOfACommunityGoesIntoAFolderAndDownloadsAFile() {
        CommunityDetailsActivity community = (CommunityDetailsActivity) SignIn.communityWall(0, "Running club");
        View root = community.getWindow().getDecorView();
        // The wall's tabs come once the page has loaded
        waitFor(() -> community.findViewById(R.id.feeds_tabs) != null);
        TabLayout tabs = community.findViewById(R.id.feeds_tabs);
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("Documents", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        waitFor(() -> text(root, "Routes") != null);
        assertNotNull(ProgramStart.describe(root), text(root, "Club rules.pdf"));

        row(text(root, "Routes")).performClick();
        waitFor(() -> text(root, "Lake loop.pdf") != null);
        assertNull(ProgramStart.describe(root), text(root, "Club rules.pdf"));

        row(text(root, "Lake loop.pdf")).performClick();
        waitFor(() -> shadowOf(community).peekNextStartedActivity() != null);
        FileDetailsActivity details =
                (FileDetailsActivity) ProgramStart.follow(shadowOf(community).getNextStartedActivity());
        waitFor(() -> "Lake loop.pdf".equals(String.valueOf(details.getTitle())));
        details.findViewById(R.id.download).performClick();

        DownloadManager downloads = (DownloadManager) details.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals("Lake loop.pdf", request.getTitle().toString());
        Uri uri = request.getUri();
        assertEquals("/api/web/senders/d6f9b3c7-8a2e-4fd4-8c75-1b4d6e9a3f18/documents/"
                + "1fa05dae-7acb-4d52-8426-c7a2ab2ca628/content", uri.getPath());
    }
}
