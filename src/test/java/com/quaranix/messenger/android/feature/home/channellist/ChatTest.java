package com.quaranix.messenger.android.feature.home.channellist;

import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The messages tab and a chat, as the signed-in user uses them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private static final String CHANNEL_ID = "5b2e8c71-4d9a-4f3e-a6c2-9e1d7b3f5a40";

    @Test
    public void theMessagesTabListsTheChatsWithUnreadCountsAndAChatSendsWhatTheUserWrites() {
        Activity home = SignIn.home();
        home.findViewById(101).performClick();
        waitFor(() -> channelRow(home) != null);
        View row = channelRow(home);
        assertEquals("Erika Muster", ((TextView) row.findViewById(R.id.channel_title)).getText().toString());
        TextView unread = row.findViewById(R.id.channel_unread_count);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("1", unread.getText().toString());

        row.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(SingleChannelActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(CHANNEL_ID, opened.getStringExtra("channelId"));
        Activity chat = ProgramStart.follow(opened);
        RecyclerView messages = chat.findViewById(R.id.message_list);
        waitFor(() -> ProgramStart.describe(messages).contains("Yes, at three in the small room."));
        assertEquals("Erika Muster", ((Toolbar) chat.findViewById(R.id.toolbar)).getTitle().toString());

        ((EditText) chat.findViewById(R.id.message_input)).setText("See you there.");
        chat.findViewById(R.id.send_button).performClick();
        waitFor(() -> ProgramStart.describe(messages).contains("See you there."));
        assertTrue(ProgramStart.describe(messages).contains("See you there."));
    }

    private static View channelRow(Activity home) {
        RecyclerView list = home.findViewById(R.id.channel_list);
        return list == null || list.getChildCount() == 0 ? null : list.getChildAt(0);
    }
}
