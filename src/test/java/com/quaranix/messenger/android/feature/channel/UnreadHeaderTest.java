package com.quaranix.messenger.android.feature.channel;

import static com.quaranix.messenger.android.ShownViews.messageRow;
import static com.quaranix.messenger.android.ShownViews.openChat;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.channel.ui.CombinedHeaderDecoration;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.bocconnect.engage.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The unread header of a chat: it stands above the first message the user has not read yet.
 */
@RunWith(RobolectricTestRunner.class)
public class UnreadHeaderTest {

    @Test
    public void theUnreadHeaderStandsAboveTheColleaguesUnreadMessageOnly() {
        Activity home = SignIn.home();
        Activity chat = openChat(home, "Erika Muster");
        RecyclerView messages = chat.findViewById(R.id.message_list);
        waitFor(() -> ProgramStart.describe(messages).contains("Yes, at three in the small room."));

        CombinedHeaderDecoration headers = (CombinedHeaderDecoration) messages.getItemDecorationAt(0);
        View unread = messageRow(messages, "Yes, at three in the small room.");
        View read = messageRow(messages, "Are we still on for the review?");
        assertTrue(headers.unreadDecoration.hasHeader(unread, messages));
        assertFalse(headers.unreadDecoration.hasHeader(read, messages));
        assertTrue(ProgramStart.describe(headers.unreadDecoration.unreadHeaderView).contains("Unread messages"));
    }
}
