package com.quaranix.messenger.android.feature.channel;

import static com.quaranix.messenger.android.ShownViews.messageRow;
import static com.quaranix.messenger.android.ShownViews.openChat;
import static com.quaranix.messenger.android.ShownViews.send;
import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static com.quaranix.messenger.android.SignIn.waitWithClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.channel.ui.CombinedHeaderDecoration;
import app.channel.ui.DateHeaderDecoration;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules of a chat's message list: a date header opens each day's messages, a blank message is not sent, and a
 * message sent while older ones are read brings the list back to the newest.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListRulesTest {

    @Test
    public void aDateHeaderStandsAboveTheFirstMessageOfEachDay() {
        Activity chat = openChatWithErika();
        RecyclerView messages = chat.findViewById(R.id.message_list);
        DateHeaderDecoration dates = ((CombinedHeaderDecoration) messages.getItemDecorationAt(0)).dateDecoration;
        // The two messages the chat holds were written on one day; the oldest loaded opens it
        assertTrue(dates.hasHeader(messageRow(messages, "Are we still on for the review?"), messages));
        assertFalse(dates.hasHeader(messageRow(messages, "Yes, at three in the small room."), messages));

        ((EditText) chat.findViewById(R.id.message_input)).setText("See you there.");
        chat.findViewById(R.id.send_button).performClick();
        waitFor(() -> ProgramStart.describe(messages).contains("See you there."));

        assertTrue(dates.hasHeader(messageRow(messages, "See you there."), messages));
        assertFalse(dates.hasHeader(messageRow(messages, "Yes, at three in the small room."), messages));
        assertTrue(dates.hasHeader(messageRow(messages, "Are we still on for the review?"), messages));
    }

    @Test
    public void aBlankMessageIsNotSent() {
        Activity chat = openChatWithErika();
        RecyclerView messages = chat.findViewById(R.id.message_list);
        EditText input = chat.findViewById(R.id.message_input);

        int shown = messages.getAdapter().getItemCount();

        input.setText("   ");
        chat.findViewById(R.id.send_button).performClick();
        idle();

        assertEquals("   ", input.getText().toString());
        assertEquals(shown, messages.getAdapter().getItemCount());
    }

    @Test
    public void aMessageSentWhileReadingOlderOnesBringsTheListToIt() {
        Activity chat = openChatWithErika();
        RecyclerView messages = chat.findViewById(R.id.message_list);
        for (int i = 1; i <= 12 && !messages.canScrollVertically(-1); i++) {
            String text = "Point " + i + " of the agenda.";
            send(chat, text);
            waitWithClock(() -> ProgramStart.describe(messages).contains(text));
        }
        // The user drags the list down to the older messages, so it stops following new ones
        long down = SystemClock.uptimeMillis();
        float x = messages.getWidth() / 2f;
        messages.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= messages.getHeight(); y += 20) {
            messages.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        messages.dispatchTouchEvent(MotionEvent.obtain(down, down + messages.getHeight(), MotionEvent.ACTION_UP, x, messages.getHeight(), 0));
        idle();
        assertTrue(messages.canScrollVertically(1));

        send(chat, "Back to the newest.");
        waitWithClock(() -> !messages.canScrollVertically(1) && ProgramStart.describe(messages).contains("Back to the newest."));
    }

    private static Activity openChatWithErika() {
        Activity home = SignIn.home();
        Activity chat = openChat(home, "Erika Muster");
        RecyclerView messages = chat.findViewById(R.id.message_list);
        waitFor(() -> ProgramStart.describe(messages).contains("Yes, at three in the small room."));
        return chat;
    }
}
