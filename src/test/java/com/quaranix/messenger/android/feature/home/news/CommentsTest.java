package com.quaranix.messenger.android.feature.home.news;

import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;

import app.news.FeedsContainerFragment;

/**
 * The comments under a post, as the signed-in user reads, writes, deletes and likes them, and as they arrive live.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @Test
    public void aPostShowsItsCommentsAndTheUserWritesOneAndDeletesIt() {
        Activity details = openFirstPost();

        RecyclerView comments = details.findViewById(R.id.comments_list);
        waitFor(() -> comments.getChildCount() == 1);
        assertEquals("Is there a vegetarian option on Tuesday?", message(comments, 0));
        // Another's comment offers no options
        comments.getChildAt(0).performClick();
        idle();
        assertEquals(null, ((FragmentActivity) details).getSupportFragmentManager().findFragmentById(R.id.commentsFragment)
                .getChildFragmentManager().findFragmentByTag("CommentOptionsDialog"));

        // An empty comment can't be sent
        View send = details.findViewById(R.id.sendButton);
        assertFalse(send.isEnabled());
        ((EditText) details.findViewById(R.id.message_input_view)).setText("Yes, a lentil curry.");
        waitFor(send::isEnabled);
        send.performClick();
        waitFor(() -> comments.getChildCount() == 2);
        assertEquals("Yes, a lentil curry.", message(comments, 0));
        assertEquals("Is there a vegetarian option on Tuesday?", message(comments, 1));

        // The user deletes their own comment from its options
        comments.getChildAt(0).performClick();
        idle();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.delete_comment).performClick();
        waitFor(() -> comments.getChildCount() == 1);
        assertEquals("Is there a vegetarian option on Tuesday?", message(comments, 0));
        assertFalse(options.isShowing());
    }

    @Test
    public void anotherUsersCommentArrivesLiveAndTheUserLikesIt() throws IOException {
        Activity details = openFirstPost();
        RecyclerView comments = details.findViewById(R.id.comments_list);
        waitFor(() -> comments.getChildCount() == 1);

        // Erika comments from her own device; the comment shows without a reload
        new BackendUser("erika.muster", "Welcome-2026").post("comments",
                "{\"targetId\": \"9c1e3a57-5c7e-4c97-b8d1-7e9a3c5f1da5\", \"message\": \"Tuesday is curry day.\"}");
        waitFor(() -> comments.getChildCount() == 2);
        assertEquals("Tuesday is curry day.", message(comments, 0));

        // The user likes it, and takes the like back
        View like = comments.getChildAt(0).findViewById(R.id.comment_like);
        assertFalse(like.isSelected());
        like.performClick();
        waitFor(() -> comments.getChildAt(0).findViewById(R.id.comment_like).isSelected());
        comments.getChildAt(0).findViewById(R.id.comment_like).performClick();
        waitFor(() -> !comments.getChildAt(0).findViewById(R.id.comment_like).isSelected());
    }

    private static Activity openFirstPost() {
        FragmentActivity home = (FragmentActivity) SignIn.home();
        home.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new FeedsContainerFragment()).commitNow();
        waitFor(() -> home.findViewById(R.id.recycler_view) != null);
        RecyclerView feed = home.findViewById(R.id.recycler_view);
        waitFor(() -> feed.getAdapter() != null && feed.getChildCount() > 0);
        feed.getChildAt(0).performClick();
        idle();
        return ProgramStart.follow(shadowOf(home).getNextStartedActivity());
    }

    private static String message(RecyclerView comments, int position) {
        return ((TextView) comments.getChildAt(position).findViewById(R.id.comment_message)).getText().toString();
    }
}
