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
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.news.FeedsContainerFragment;

/**
 * The comments under a post, as the signed-in user reads, writes and deletes them.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @Test
    public void aPostShowsItsCommentsAndTheUserWritesOneAndDeletesIt() {
        FragmentActivity home = (FragmentActivity) SignIn.home();
        home.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new FeedsContainerFragment()).commitNow();
        waitFor(() -> home.findViewById(R.id.recycler_view) != null);
        RecyclerView feed = home.findViewById(R.id.recycler_view);
        waitFor(() -> feed.getAdapter() != null && feed.getChildCount() > 0);
        feed.getChildAt(0).performClick();
        idle();
        Activity details = ProgramStart.follow(shadowOf(home).getNextStartedActivity());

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

    private static String message(RecyclerView comments, int position) {
        return ((TextView) comments.getChildAt(position).findViewById(R.id.comment_message)).getText().toString();
    }
}
