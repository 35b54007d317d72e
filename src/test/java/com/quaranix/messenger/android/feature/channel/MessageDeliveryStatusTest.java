package com.quaranix.messenger.android.feature.channel;

import static com.quaranix.messenger.android.ShownViews.messageRow;
import static com.quaranix.messenger.android.ShownViews.openChat;
import static com.quaranix.messenger.android.ShownViews.text;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.text.format.DateFormat;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.BackendUser;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/**
 * The delivery status under a chat message's bubble: the time of a message the backend has, "Not delivered" for one
 * it refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageDeliveryStatusTest {

    private static final String OFFICE_MOVE = "7d4a1e9c-2b6f-4c83-9a5e-1f8d3b7c6e42";
    private static final String JOHN_ROE = "8a4e6d20-1c3b-4f5a-b7e9-62d0c9f1a835";

    @Test
    public void aDeliveredMessageShowsItsTimeAndARefusedOneNotDelivered() throws Exception {
        Activity chat = openChat(SignIn.home(), "Office move");
        RecyclerView messages = chat.findViewById(R.id.message_list);
        waitFor(() -> ProgramStart.describe(messages).contains("Thanks, I pack mine tonight."));
        String sentAt = DateFormat.getTimeFormat(chat).format(new Date(1765800120000L));
        assertNotNull(text(messageRow(messages, "Thanks, I pack mine tonight."), sentAt));

        // Erika takes Jane out of the group, so the backend refuses what Jane writes there
        new BackendUser("erika.muster", "Welcome-2026").put("channels/" + OFFICE_MOVE + "/members", "[\"" + JOHN_ROE + "\"]");
        EditText input = chat.findViewById(R.id.message_input);
        input.setText("I pack mine on Thursday.");
        chat.findViewById(R.id.send_button).performClick();
        waitFor(() -> ProgramStart.describe(messages).contains("Not delivered"));
        assertNotNull(text(messageRow(messages, "I pack mine on Thursday."), "Not delivered"));
    }
}
