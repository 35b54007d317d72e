package com.quaranix.messenger.android.feature.comments;

import static com.quaranix.messenger.android.ShownViews.feedsTab;
import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.BackendUser;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The replies to a comment, opened from the notification about it or from the comment under a post, as the signed-in
 * user reads them and writes one, and as another user's arrive live.
 */
@RunWith(RobolectricTestRunner.class)
public class RepliesTest {

    @Test
    public void theNotificationAboutACommentOpensItsRepliesAndTheUserAndAColleagueReply() throws IOException {
        // "John Roe mentioned you in a comment" opens the replies to that comment
        Activity replies = SignIn.notification(0);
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

    @Test
    public void replyingToAColleaguesCommentUnderAPostMentionsThemAndTheCommentCountsTheReply() {
        FragmentActivity home = (FragmentActivity) SignIn.home();
        RecyclerView feed = feedsTab(home, "Timeline", R.id.recycler_view);
        waitFor(() -> feed.getAdapter() != null && feed.getChildCount() > 0);
        Activity post = openFirstPost(home, feed);
        RecyclerView comments = post.findViewById(R.id.comments_list);
        waitFor(() -> comments.getChildCount() == 1);
        assertEquals(View.GONE, comments.getChildAt(0).findViewById(R.id.comment_replies).getVisibility());

        // Replying to Erika's comment opens its replies, the reply starting with the mention of her
        comments.getChildAt(0).findViewById(R.id.comment_reply).performClick();
        Activity replies = ProgramStart.follow(shadowOf(post).getNextStartedActivity());
        assertTrue(replies instanceof SubCommentsActivity);
        EditText input = replies.findViewById(R.id.message_input_view);
        waitFor(() -> input.length() > 0);
        assertEquals("@erika.muster ", input.getText().toString());
        input.append("yes, a lentil curry.");
        View send = replies.findViewById(R.id.sendButton);
        waitFor(send::isEnabled);
        send.performClick();
        RecyclerView shown = replies.findViewById(R.id.recycler_view_messages);
        waitFor(() -> shown.getChildCount() == 1);
        assertEquals("@erika.muster yes, a lentil curry.", message(shown, 0));

        // Opened again, the post's comment counts its reply and opens it
        replies.finish();
        post.finish();
        Activity again = openFirstPost(home, feed);
        RecyclerView commentsAgain = again.findViewById(R.id.comments_list);
        waitFor(() -> commentsAgain.getChildCount() == 1
                && commentsAgain.getChildAt(0).findViewById(R.id.comment_replies).getVisibility() == View.VISIBLE);
        TextView count = commentsAgain.getChildAt(0).findViewById(R.id.comment_replies);
        assertEquals("1 reply", count.getText().toString());
        count.performClick();
        RecyclerView opened = ProgramStart.follow(shadowOf(again).getNextStartedActivity()).findViewById(R.id.recycler_view_messages);
        waitFor(() -> opened.getChildCount() == 1);
        assertEquals("@erika.muster yes, a lentil curry.", message(opened, 0));
    }

    private static Activity openFirstPost(FragmentActivity home, RecyclerView feed) {
        feed.getChildAt(0).performClick();
        idle();
        return ProgramStart.follow(shadowOf(home).getNextStartedActivity());
    }

    private static String message(RecyclerView comments, int position) {
        return ((TextView) comments.getChildAt(position).findViewById(R.id.comment_message)).getText().toString();
    }
}
