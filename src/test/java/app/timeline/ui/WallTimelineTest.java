package app.timeline.ui;

import static com.quaranix.messenger.android.ShownViews.feedsTab;
import static com.quaranix.messenger.android.ShownViews.text;
import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity;
import com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemActivity;
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemActivity;
import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The timelines of a community's and a page's walls: the posts written on them, and what their rows offer.
 */
@RunWith(RobolectricTestRunner.class)
public class WallTimelineTest {

    private static final String NORTH_GATE_POST = "f5502087-874d-4eb7-8dfc-b02eca3b768e";

    @Test
    public void aCommunitysWallShowsItsPostsWhoseRowsTakeALikeAReportAShareAndOpenTheDetails() {
        Activity community = SignIn.communityWall(0, "Running club");
        waitFor(() -> community.findViewById(R.id.recycler_view) != null);
        RecyclerView list = community.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("Who has a spare head torch for the evening runs?", postText(list, 0));
        assertEquals("Tuesday's run starts at the north gate at six.", postText(list, 1));

        TimelineMarkAsReadTest.row(list, 1).findViewById(R.id.like_button).performClick();
        waitFor(() -> "1".contentEquals(((TextView) TimelineMarkAsReadTest.row(list, 1).findViewById(R.id.like_count)).getText()));

        Dialog before = ShadowDialog.getLatestDialog();
        TimelineMarkAsReadTest.row(list, 1).findViewById(R.id.more_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        ShadowDialog.getLatestDialog().findViewById(R.id.report_comment).performClick();
        idle();
        Intent report = shadowOf(community).getNextStartedActivity();
        assertEquals(ReportItemActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(NORTH_GATE_POST, report.getStringExtra("itemId"));

        TimelineMarkAsReadTest.row(list, 1).findViewById(R.id.share_button).performClick();
        Intent share = shadowOf(community).getNextStartedActivity();
        assertEquals(ShareItemActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(NORTH_GATE_POST, share.getStringExtra("shareable_post_id"));

        TimelineMarkAsReadTest.row(list, 1).performClick();
        idle();
        Activity details = ProgramStart.follow(shadowOf(community).getNextStartedActivity());
        assertTrue(details instanceof TimelineDetailsActivity);
        waitFor(() -> text(details.getWindow().getDecorView(), "Tuesday's run starts at the north gate at six.") != null);
    }

    @Test
    public void aPagesWallShowsThePostsOnItNewestFirst() {
        Activity page = PageSubscriptionTest.openFromAllPages("IT");
        RecyclerView list = feedsTab(page, "Timeline", R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("The new laptops arrive on Friday.", postText(list, 0));
        assertEquals("Password resets now go through the service desk.", postText(list, 1));
    }

    private static String postText(RecyclerView list, int position) {
        return ((TextView) TimelineMarkAsReadTest.row(list, position).findViewById(R.id.shared_timeline_item_description)).getText().toString();
    }
}
