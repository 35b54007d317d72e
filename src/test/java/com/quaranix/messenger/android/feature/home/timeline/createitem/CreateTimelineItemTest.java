package com.quaranix.messenger.android.feature.home.timeline.createitem;

import static com.quaranix.messenger.android.ShownViews.feedsTab;
import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Writing a post on the user's own timeline, from the create button that home's timeline tab shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateTimelineItemTest {

    @Test
    public void aPostIsPublishedFromTheCreateButtonButAnEmptyOneCannotBeSent() {
        FragmentActivity home = (FragmentActivity) SignIn.home();
        // Home opens on the first of the user's feeds, the dashboard, which has no create button
        waitFor(() -> home.findViewById(R.id.feeds_tabs) != null && ((TabLayout) home.findViewById(R.id.feeds_tabs)).getTabCount() == 3);
        TabLayout feeds = home.findViewById(R.id.feeds_tabs);
        assertEquals("Home", feeds.getTabAt(feeds.getSelectedTabPosition()).getText().toString());
        assertEquals("Timeline", feeds.getTabAt(1).getText().toString());
        assertEquals("News", feeds.getTabAt(2).getText().toString());
        View create = home.findViewById(R.id.float_action_button);
        assertFalse(create.isShown());

        RecyclerView list = feedsTab(home, "Timeline", R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        waitFor(create::isShown);
        assertEquals("Post", ((TextView) create).getText().toString());
        create.performClick();
        idle();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(CreateTimelineItemActivity.class.getName(), opened.getComponent().getClassName());
        // The composer opens on the picker of photos for the post, which the user leaves without picking one
        Activity composer = Robolectric.buildActivity(CreateTimelineItemActivity.class, opened).setup().get();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(composer).getNextStartedActivity().getAction());
        // Its toolbar names the timeline the post goes to
        assertEquals("Timeline", ((Toolbar) composer.findViewById(R.id.create_toolbar)).getTitle().toString());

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
