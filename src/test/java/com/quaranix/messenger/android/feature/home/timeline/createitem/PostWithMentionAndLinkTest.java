package com.quaranix.messenger.android.feature.home.timeline.createitem;

import static com.quaranix.messenger.android.ShownViews.feedsTab;
import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.SignIn;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Writing a post that mentions a colleague and carries a link, from the timeline's create button back to the
 * timeline.
 */
@RunWith(RobolectricTestRunner.class)
public class PostWithMentionAndLinkTest {

    private static final String POST = "Lunch with John Roe and Erika Muster at party.example.com";

    @Test
    public void aColleagueIsMentionedFromTheOfferTheLinkIsPreviewedAndThePostShowsAtTheTopOfTheTimeline() {
        FragmentActivity home = (FragmentActivity) SignIn.home();
        RecyclerView feed = feedsTab(home, "Timeline", R.id.recycler_view);
        waitFor(() -> feed.getAdapter() != null && feed.getChildCount() > 0);

        home.findViewById(R.id.float_action_button).performClick();
        idle();
        Intent opened = shadowOf(home).getNextStartedActivity();
        Activity composer = Robolectric.buildActivity(CreateTimelineItemActivity.class, opened).setup().get();

        EditText text = composer.findViewById(R.id.post_text);
        text.setText("Lunch with ");
        text.setSelection(text.length());
        // The mention button types "@"; the colleagues whose name holds what follows it are offered
        composer.findViewById(R.id.mention_button).performClick();
        text.getText().append("jo");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        PopupWindow offer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView colleagues = (RecyclerView) offer.getContentView();
        waitFor(() -> colleagues.getChildCount() > 0);
        assertEquals(1, colleagues.getChildCount());
        assertEquals("John Roe", ((TextView) colleagues.getChildAt(0)).getText().toString());

        colleagues.getChildAt(0).performClick();
        idle();
        assertFalse(offer.isShowing());
        assertEquals("Lunch with John Roe ", text.getText().toString());

        // A second colleague, typed without the button
        text.getText().append("and @er");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> offer.isShowing() && colleagues.getChildCount() == 1
                && ((TextView) colleagues.getChildAt(0)).getText().toString().equals("Erika Muster"));
        colleagues.getChildAt(0).performClick();
        idle();
        assertEquals("Lunch with John Roe and Erika Muster ", text.getText().toString());

        // A link typed into the text is previewed below it, once the typing has paused
        text.getText().append("at party.example.com");
        RecyclerView previews = composer.findViewById(R.id.link_recycler_view);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return previews.getChildCount() > 0;
        });
        assertEquals("https://party.example.com", ((TextView) previews.getChildAt(0)).getText().toString());

        shadowOf(composer).clickMenuItem(R.id.menuPostTimelineItem);
        waitFor(composer::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(composer).getResultCode());

        // Back on the timeline, which reloads and shows the new post first
        shadowOf(home).receiveResult(opened, Activity.RESULT_OK, null);
        waitFor(() -> POST.equals(newestText(feed)));
        assertEquals(POST, newestText(feed));
    }

    private static String newestText(RecyclerView feed) {
        if (feed.getChildCount() == 0) {
            return null;
        }
        TextView description = feed.getChildAt(0).findViewById(R.id.shared_timeline_item_description);
        return description == null ? null : description.getText().toString();
    }
}
