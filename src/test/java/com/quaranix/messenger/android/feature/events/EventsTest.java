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

import java.text.DateFormat;
import java.util.Date;

import navigation.Navigator;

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

    @Test
    public void anOccurrenceOfAnEventOpensAtItsOwnDates() {
        Activity home = SignIn.home();
        long week = 7 * 24 * 3600_000L;
        new Navigator(home).openEvent("6c2e8f1a-4b7d-4e93-a5c8-2f1d9b6e3a74", 1813334400000L + week);
        EventDetailActivity event = (EventDetailActivity) ProgramStart.follow(shadowOf(home).getNextStartedActivity());
        waitFor(() -> text(event.getWindow().getDecorView(), "Summer party") != null);

        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        assertEquals(format.format(new Date(1813334400000L + week)) + " – " + format.format(new Date(1813352400000L + week)),
                ((TextView) event.findViewById(R.id.event_dates)).getText().toString());
    }
}
