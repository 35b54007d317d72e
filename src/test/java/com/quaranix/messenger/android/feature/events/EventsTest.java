package com.quaranix.messenger.android.feature.events;

import static com.quaranix.messenger.android.ShownViews.row;
import static com.quaranix.messenger.android.ShownViews.text;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The events opened from the menu: an event's details, and the user's answer to it.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @Test
    public void anEventOpensFromTheListAndTakesTheUsersAnswer() {
        Activity home = SignIn.home();
        home.findViewById(104).performClick();
        waitFor(() -> home.findViewById(R.id.events_item) != null && home.findViewById(R.id.events_item).hasOnClickListeners());
        home.findViewById(R.id.events_item).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        EventListActivity events = (EventListActivity) ProgramStart.follow(shadowOf(home).getNextStartedActivity());
        View list = events.getWindow().getDecorView();
        assertEquals("Events", ((TextView) events.findViewById(R.id.detail_screen_toolbar_title)).getText().toString());

        waitFor(() -> text(list, "Summer party") != null);
        row(text(list, "Summer party")).performClick();
        waitFor(() -> shadowOf(events).peekNextStartedActivity() != null);
        EventDetailActivity event = (EventDetailActivity) ProgramStart.follow(shadowOf(events).getNextStartedActivity());
        View detail = event.getWindow().getDecorView();
        waitFor(() -> text(detail, "Summer party") != null);
        assertEquals("Roe Street courtyard", ((TextView) event.findViewById(R.id.event_location)).getText().toString());
        assertEquals("You have not answered yet.", ((TextView) event.findViewById(R.id.event_status)).getText().toString());

        event.findViewById(R.id.attend_button).performClick();
        waitFor(() -> text(detail, "You are attending.") != null);
        event.findViewById(R.id.decline_button).performClick();
        waitFor(() -> text(detail, "You are not attending.") != null);
    }
}
