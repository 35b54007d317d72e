package com.quaranix.messenger.android.feature.home.timeline.details;

import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.news.FeedsContainerFragment;

/**
 * The details of the timeline's items of other types than posts, each opened from the feed: each type shows what
 * it stands for with its text.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineDetailsByTypeTest {

    @Test
    public void aPageItemShowsThePagesNameAboveItsText() {
        assertEquals("Office news\n\nOur new page for everything about the office.", text(details(10)));
    }

    @Test
    public void aWikiItemShowsItsArticleAsFormattedText() {
        assertEquals("Travel expenses are claimed within a month.", text(details(11)).trim());
    }

    @Test
    public void anEventItemShowsTheEventsNameAboveItsText() {
        assertEquals("Summer party\n\nBring your family along.", text(details(12)));
    }

    @Test
    public void aStoryShowsItsTextAndOffersNoSharing() {
        Activity story = details(13);
        assertEquals("A look behind the scenes of our warehouse.", text(story));
        assertEquals(View.GONE, story.findViewById(R.id.share_button).getVisibility());
    }

    /**
     * Opens the feed's item at this position (the typed items are the oldest, on the second page) and returns its
     * details once they show its text.
     */
    private static Activity details(int position) {
        FragmentActivity home = (FragmentActivity) SignIn.home();
        // The user's own feeds; no screen of home opens them yet
        home.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new FeedsContainerFragment()).commitNow();
        waitFor(() -> home.findViewById(R.id.recycler_view) != null);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        list.scrollToPosition(7);
        waitFor(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        Activity details = ProgramStart.follow(shadowOf(home).getNextStartedActivity());
        waitFor(() -> {
            View body = details.findViewById(R.id.detailsFragmentContainer).findViewById(R.id.text);
            return body != null && ((TextView) body).getText().length() > 0;
        });
        return details;
    }

    private static String text(Activity details) {
        return ((TextView) details.findViewById(R.id.detailsFragmentContainer).findViewById(R.id.text)).getText().toString();
    }
}
