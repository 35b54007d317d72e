package com.quaranix.messenger.android.feature.home.timeline.createitem;

import static com.quaranix.messenger.android.ShownViews.openTimeline;
import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.news.FeedsContainerFragment;

/**
 * Writing a post on the user's own timeline, from the timeline's create button.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateTimelineItemTest {

    @Test
    public void aPostIsPublishedFromTheCreateButtonButAnEmptyOneCannotBeSent() {
        FragmentActivity home = (FragmentActivity) SignIn.home();
        RecyclerView list = openTimeline(home);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);

        home.findViewById(R.id.float_action_button).performClick();
        idle();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(CreateTimelineItemActivity.class.getName(), opened.getComponent().getClassName());
        // The composer opens on the picker of photos for the post, which the user leaves without picking one
        Activity composer = Robolectric.buildActivity(CreateTimelineItemActivity.class, opened).setup().get();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(composer).getNextStartedActivity().getAction());

        // Nothing written, nothing to send
        assertFalse(shadowOf(composer).getOptionsMenu().findItem(R.id.menuPostTimelineItem).isEnabled());
        EditText text = composer.findViewById(R.id.post_text);
        assertEquals("Share something…", text.getHint().toString());
        text.setText("   ");
        assertFalse(shadowOf(composer).getOptionsMenu().findItem(R.id.menuPostTimelineItem).isEnabled());

        text.setText("The summer party is on, details at party.example.com");

        assertTrue(shadowOf(composer).getOptionsMenu().findItem(R.id.menuPostTimelineItem).isEnabled());
        shadowOf(composer).clickMenuItem(R.id.menuPostTimelineItem);
        waitFor(composer::isFinishing);
        assertTrue(composer.isFinishing());
    }
}
