package com.quaranix.messenger.android.feature.contactdetails;

import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A colleague opened from the contacts tab; their profile shows their posts and starts a chat with them.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactChatTest {

    @Test
    public void aColleagueOfTheContactsTabOpensTheirProfileWithTheirPostsWhoseChatActionOpensTheirChat() {
        Activity home = SignIn.home();
        home.findViewById(103).performClick();
        waitFor(() -> colleagueRow(home, "Erika Muster") != null);
        colleagueRow(home, "Erika Muster").performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(ContactDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("c4e9a1f7-2d6b-4b83-9f0e-5a7d3c1b8e26", profile.getStringExtra("contactId"));
        Activity details = ProgramStart.follow(profile);
        // The profile shows the colleague's posts, newest first
        waitFor(() -> details.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) details.findViewById(R.id.recycler_view)).getChildCount() > 0);
        TextView newest = ((RecyclerView) details.findViewById(R.id.recycler_view)).getChildAt(0)
                .findViewById(R.id.shared_timeline_item_description);
        assertEquals("Tuesday's run starts at the north gate at six.", newest.getText().toString());
        View chat = details.findViewById(R.id.chat_button);
        waitFor(() -> chat.getVisibility() == View.VISIBLE);

        chat.performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent opened = shadowOf(details).getNextStartedActivity();
        assertEquals(SingleChannelActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("5b2e8c71-4d9a-4f3e-a6c2-9e1d7b3f5a40", opened.getStringExtra("channelId"));
    }

    private static View colleagueRow(Activity home, String name) {
        RecyclerView list = home.findViewById(R.id.contact_list);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(android.R.id.text1)).getText().toString())) {
                return row;
            }
        }
        return null;
    }
}
