package com.quaranix.messenger.android.feature.home.timeline.createitem;

import static com.quaranix.messenger.android.ShownViews.feedsTab;
import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
 * Which "@" in a post's text starts a mention: one at the start of a word does, one inside a word, as in an e-mail
 * address, does not, and a space ends the mention.
 */
@RunWith(RobolectricTestRunner.class)
public class MentionQueryTest {

    @Test
    public void onlyAnAtOpeningAWordOffersColleaguesUntilASpaceFollows() {
        FragmentActivity home = (FragmentActivity) SignIn.home();
        feedsTab(home, "Timeline", R.id.recycler_view);
        waitFor(() -> home.findViewById(R.id.float_action_button).isShown());
        home.findViewById(R.id.float_action_button).performClick();
        idle();
        Activity composer = Robolectric.buildActivity(CreateTimelineItemActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        EditText text = composer.findViewById(R.id.post_text);

        text.setText("Write to jane@jo");
        text.setSelection(text.length());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        text.getText().append(" or @jo");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        PopupWindow offer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView colleagues = (RecyclerView) offer.getContentView();
        waitFor(() -> offer.isShowing() && colleagues.getChildCount() > 0);
        assertEquals("John Roe", ((TextView) colleagues.getChildAt(0)).getText().toString());

        text.getText().append(" ");
        idle();
        assertFalse(offer.isShowing());
    }
}
