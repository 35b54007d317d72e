package meldalio;

import static com.quaranix.messenger.android.ShownViews.row;
import static com.quaranix.messenger.android.ShownViews.text;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.communities.CommunitiesListActivity;
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A community's documents app, a tab of its wall: its files and folders, and a folder opened in place.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

    @Test
    public void aMemberOpensTheDocumentsTabOfACommunityAndGoesIntoAFolder() {
        Intent opened = SignIn.fromMenu(R.id.communities_item);
        CommunitiesListActivity list = (CommunitiesListActivity) ProgramStart.follow(opened);
        View listRoot = list.getWindow().getDecorView();
        waitFor(() -> text(listRoot, "Running club") != null);
        row(text(listRoot, "Running club")).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        CommunityDetailsActivity community =
                (CommunityDetailsActivity) ProgramStart.follow(shadowOf(list).getNextStartedActivity());

        View root = community.getWindow().getDecorView();
        TabLayout tabs = community.findViewById(R.id.feeds_tabs);
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("Documents", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        waitFor(() -> text(root, "Routes") != null);
        assertNotNull(ProgramStart.describe(root), text(root, "Club rules.pdf"));

        row(text(root, "Routes")).performClick();
        waitFor(() -> text(root, "Lake loop.pdf") != null);
        assertNull(ProgramStart.describe(root), text(root, "Club rules.pdf"));
    }
}
