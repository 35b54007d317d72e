package com.quaranix.messenger.android.feature.channel;

import static com.quaranix.messenger.android.ShownViews.messageRow;
import static com.quaranix.messenger.android.ShownViews.openChat;
import static com.quaranix.messenger.android.ShownViews.text;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.bocconnect.engage.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The messages of a group chat grouped by the channel's grouping rule: a run of one author's messages shows the
 * author's name once.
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
    }

}
