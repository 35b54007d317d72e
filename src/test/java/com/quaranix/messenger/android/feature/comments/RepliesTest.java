package com.quaranix.messenger.android.feature.comments;

import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.BackendUser;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.home.HomeActivity;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The replies to a comment, opened from the notification about it, as the signed-in user reads them and writes one,
 * and as another user's arrive live.
 */
@RunWith(RobolectricTestRunner.class)
public class RepliesTest {

    @Test
    public void theNotificationAboutACommentOpensItsRepliesAndTheUserAndAColleagueReply() throws IOException {
        HomeActivity home = (HomeActivity) SignIn.home();
        Toolbar toolbar = home.findViewById(R.id.home_fragment_toolbar);
        waitFor(() -> toolbar.getMenu().findItem(R.id.action_notifications) != null);
        home.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_notifications));
        Activity notifications = ProgramStart.follow(shadowOf(home).getNextStartedActivity());
        RecyclerView list = notifications.findViewById(R.id.notifications_list);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);

        // "John Roe mentioned you in a comment" opens the replies to that comment
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> shadowOf(notifications).peekNextStartedActivity() != null);
        Activity replies = ProgramStart.follow(shadowOf(notifications).getNextStartedActivity());
        assertTrue(replies instanceof SubCommentsActivity);
        RecyclerView shown = replies.findViewById(R.id.recycler_view_messages);
        waitFor(() -> shown.getChildCount() == 1);
        assertEquals("I asked IT, they do not.", message(shown, 0));

        ((EditText) replies.findViewById(R.id.message_input_view)).setText("Thanks, good to know.");
        View send = replies.findViewById(R.id.sendButton);
        waitFor(send::isEnabled);
        send.performClick();
        waitFor(() -> shown.getChildCount() == 2);
        assertEquals("Thanks, good to know.", message(shown, 0));
        assertEquals("I asked IT, they do not.", message(shown, 1));

        // Erika replies from her own device; the reply shows without a reload
        new BackendUser("erika.muster", "Welcome-2026").post("comments",
                "{\"targetId\": \"c81f2e47-3a9d-4b15-8e60-7d2a9c4f1b32\", \"message\": \"Same for shared mailboxes.\"}");
        waitFor(() -> shown.getChildCount() == 3);
        assertEquals("Same for shared mailboxes.", message(shown, 0));
    }

    private static String message(RecyclerView comments, int position) {
        return ((TextView) comments.getChildAt(position).findViewById(R.id.comment_message)).getText().toString();
    }
}
