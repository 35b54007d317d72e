package com.quaranix.messenger.android.feature.channel;

import static com.quaranix.messenger.android.ShownViews.messageRow;
import static com.quaranix.messenger.android.ShownViews.openChat;
import static com.quaranix.messenger.android.ShownViews.send;
import static com.quaranix.messenger.android.ShownViews.text;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.bocconnect.engage.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/**
 * The messages of a chat grouped by the channel's grouping rule: a run of one author's messages in a group shows the
 * author's name once, and a message shows the time the backend has for it only where the next one was sent in
 * another minute or by someone else.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageGroupingTest {

    @Test
    public void aColleaguesRunShowsTheAuthorOnceAndAnotherSenderStartsANewRun() {
        Activity home = SignIn.home();
        Activity chat = openChat(home, "Office move");
        RecyclerView messages = chat.findViewById(R.id.message_list);
        waitFor(() -> ProgramStart.describe(messages).contains("Thanks, I pack mine tonight."));

        assertNotNull(text(messageRow(messages, "The movers come on Friday."), "John Roe"));
        assertNull(text(messageRow(messages, "Please pack your desks by Thursday."), "John Roe"));
        assertNotNull(text(messageRow(messages, "Thanks, I pack mine tonight."), "Erika Muster"));
        // The last message shows the time the backend has for it
        String sentAt = DateFormat.getTimeFormat(chat).format(new Date(1765800120000L));
        assertNotNull(text(messageRow(messages, "Thanks, I pack mine tonight."), sentAt));
    }

    @Test
    public void aMessageSentAfterAnotherInItsMinuteTakesTheTimeFromIt() {
        Activity chat = openChat(SignIn.home(), "Erika Muster");
        RecyclerView messages = chat.findViewById(R.id.message_list);
        send(chat, "I am on my way.");
        waitFor(() -> text(messages, "I am on my way.") != null && status(messageRow(messages, "I am on my way.")).isShown());
        send(chat, "Five minutes.");
        waitFor(() -> text(messages, "Five minutes.") != null
                && !status(messageRow(messages, "Five minutes.")).getText().toString().equals(chat.getString(R.string.messaging_sending)));

        // The first keeps the time only where the second was sent in another minute
        TextView first = status(messageRow(messages, "I am on my way."));
        TextView second = status(messageRow(messages, "Five minutes."));
        assertFalse(first.isShown() && first.getText().toString().equals(second.getText().toString()));
    }

    private static TextView status(View row) {
        return row.findViewById(R.id.delivery_status);
    }

}
