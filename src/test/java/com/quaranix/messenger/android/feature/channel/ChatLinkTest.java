package com.quaranix.messenger.android.feature.channel;

import static com.quaranix.messenger.android.ShownViews.openChat;
import static com.quaranix.messenger.android.ShownViews.send;
import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.ShownViews;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A link in a chat message: a tap on it opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatLinkTest {

    @Test
    public void aTappedLinkInAMessageOpens() {
        Activity chat = openChat(SignIn.home(), "Erika Muster");
        RecyclerView messages = chat.findViewById(R.id.message_list);
        send(chat, "The agenda: https://example.com/agenda");
        waitFor(() -> ProgramStart.describe(messages).contains("The agenda: https://example.com/agenda"));

        TextView text = ShownViews.text(messages, "The agenda: https://example.com/agenda");
        Layout layout = text.getLayout();
        // The middle of the link, which runs to the end of its line
        int start = text.getText().toString().indexOf("https");
        int line = layout.getLineForOffset(start);
        float x = text.getTotalPaddingLeft() + (layout.getPrimaryHorizontal(start) + layout.getLineRight(line)) / 2f;
        float y = text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long down = SystemClock.uptimeMillis();
        text.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();

        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/agenda", opened.getDataString());
    }
}
