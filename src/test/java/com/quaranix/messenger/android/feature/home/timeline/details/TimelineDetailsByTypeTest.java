package com.quaranix.messenger.android.feature.home.timeline.details;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    private static Activity details(int position) {
        return TimelineDetailsTest.openItem((FragmentActivity) SignIn.home(), position);
    }

    private static String text(Activity details) {
        return ((TextView) details.findViewById(R.id.detailsFragmentContainer).findViewById(R.id.text)).getText().toString();
    }
}
