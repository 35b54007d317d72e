package com.quaranix.messenger.android.feature.contactdetails;

import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A colleague's profile starts a chat with them.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactChatTest {

    @Test
    public void theChatActionOfAColleaguesProfileOpensTheirChat() {
        Activity home = SignIn.home();
        Activity details = ProgramStart.follow(new Intent(home, ContactDetailsActivity.class)
                .putExtra("contactId", "c4e9a1f7-2d6b-4b83-9f0e-5a7d3c1b8e26"));
        View chat = details.findViewById(R.id.chat_button);
        waitFor(() -> chat.getVisibility() == View.VISIBLE);

        chat.performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent opened = shadowOf(details).getNextStartedActivity();
        assertEquals(SingleChannelActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("5b2e8c71-4d9a-4f3e-a6c2-9e1d7b3f5a40", opened.getStringExtra("channelId"));
    }
}
