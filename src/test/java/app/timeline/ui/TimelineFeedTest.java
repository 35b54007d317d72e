package app.timeline.ui;

import static com.quaranix.messenger.android.ShownViews.feedsTab;
import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.ShownViews;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The timeline tab of home, as the signed-in user reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineFeedTest {

    @Test
    public void theTimelineShowsTheNewestPostsFirstEightAPageTakesALikeAndOpensAPostWithItsText() {
        FragmentActivity home = (FragmentActivity) SignIn.home();
        RecyclerView list = feedsTab(home, "Timeline", R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("The canteen menu for next week is online.",
                ((TextView) list.getChildAt(0).findViewById(R.id.shared_timeline_item_description)).getText().toString());
        assertEquals("John Roe", ((TextView) list.getChildAt(0).findViewById(R.id.page_name)).getText().toString());

        // At the end of the first page the next one, with the two oldest posts and the page, wiki, event and story items, follows.
        list.scrollToPosition(7);
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        assertEquals(14, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        idle();
        // The user likes the newest post; its count follows what the backend answered.
        TextView likeCount = list.getChildAt(0).findViewById(R.id.like_count);
        assertEquals("0", likeCount.getText().toString());
        list.getChildAt(0).findViewById(R.id.like_button).performClick();
        waitFor(() -> ((TextView) list.getChildAt(0).findViewById(R.id.like_count)).getText().toString().equals("1"));
        assertTrue(list.getChildAt(0).findViewById(R.id.like_button).isSelected());

        list.getChildAt(0).performClick();
        idle();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(TimelineDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("9c1e3a57-5c7e-4c97-b8d1-7e9a3c5f1da5", opened.getStringExtra("timelineItemId"));

        // The post's details show its text.
        Activity details = ProgramStart.follow(opened);
        assertTrue(details instanceof TimelineDetailsActivity);
        waitFor(() -> {
            View body = details.findViewById(R.id.detailsFragmentContainer).findViewById(R.id.text);
            return body != null && ((TextView) body).getText().length() > 0;
        });
        assertEquals("The canteen menu for next week is online.",
                ((TextView) details.findViewById(R.id.detailsFragmentContainer).findViewById(R.id.text)).getText().toString());
        // The comment box doesn't call the post a story
        EditText comment = details.findViewById(R.id.message_input_view);
        waitFor(() -> comment.getHint() != null && comment.getHint().length() > 0);
        assertEquals("Post", comment.getHint().toString());
        // Its toolbar doesn't show the app's name
        assertNull(ShownViews.text(details.getWindow().getDecorView(), details.getString(R.string.app_name)));
    }
}
