package com.quaranix.messenger.android.feature.apps.wikis;

import static com.quaranix.messenger.android.ShownViews.row;
import static com.quaranix.messenger.android.ShownViews.text;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A community's wiki app, a tab of its wall: its articles, and one opened with its revision.
 */
@RunWith(RobolectricTestRunner.class)
public class WikiTest {

    @Test
    public void aWikiArticleOpensFromTheWikiTabOfACommunity() {
        CommunityDetailsActivity community = (CommunityDetailsActivity) SignIn.communityWall(1, "Cycling club");
        View root = community.getWindow().getDecorView();
        // The wall's tabs come once the page has loaded
        waitFor(() -> community.findViewById(R.id.feeds_tabs) != null);
        TabLayout tabs = community.findViewById(R.id.feeds_tabs);
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals(ProgramStart.describe(root), 2, tabs.getTabCount());
        assertEquals("Club wiki", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        waitFor(() -> text(root, "Sunday ride") != null);
        assertNotNull(ProgramStart.describe(root), text(root, "Sunday ride"));
        row(text(root, "Sunday ride")).performClick();
        waitFor(() -> shadowOf(community).peekNextStartedActivity() != null);
        WikiArticleActivity article = (WikiArticleActivity) ProgramStart.follow(shadowOf(community).getNextStartedActivity());

        View articleRoot = article.getWindow().getDecorView();
        TextView articleText = article.findViewById(R.id.article_text);
        waitFor(() -> articleText.getText().toString().contains("ride 60 km"));
        assertEquals(ProgramStart.describe(articleRoot), "We meet at 8:00 at the town hall and ride 60 km to the lake.",
                articleText.getText().toString().trim());
        waitFor(() -> text(articleRoot, "Revision 2 of 2") != null);
        assertNotNull(ProgramStart.describe(articleRoot), text(articleRoot, "Revision 2 of 2"));
        assertEquals("Club wiki", ((TextView) article.findViewById(R.id.detail_screen_toolbar_title)).getText().toString());
        waitFor(() -> text(articleRoot, "Bike check") != null);
    }
}
