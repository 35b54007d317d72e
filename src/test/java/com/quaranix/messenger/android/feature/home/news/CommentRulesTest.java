package com.quaranix.messenger.android.feature.home.news;

import static com.quaranix.messenger.android.ShownViews.feedsTab;
import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
 * How the comments under a post follow the backend: what changes on another device arrives live, and the comments
 * come a page at a time, the next from where the stored ones end.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentRulesTest {
    private static final String SECOND_POST_ID = "7a9c1e35-3a5c-4b76-a7c9-5c7e1a3d9b94";
    private static final String ERIKAS_COMMENT_ID = "4b8e2d61-7c3a-4f95-a1e8-6d2b9f4c7a13";

    @Test
    public void aLikeOfAShownCommentCountsLiveAndItsDeletionTakesItAway() throws IOException {
        Activity details = openPost(SignIn.home(), 0);
        RecyclerView comments = details.findViewById(R.id.comments_list);
        waitFor(() -> comments.getChildCount() == 1);
        assertEquals("0", reactions(comments));

        BackendUser erika = new BackendUser("erika.muster", "Welcome-2026");
        erika.post("likes/comment/" + ERIKAS_COMMENT_ID, "{}");
        waitFor(() -> "1".equals(reactions(comments)));
        assertEquals("1", reactions(comments));

        erika.delete("comments/" + ERIKAS_COMMENT_ID);
        waitFor(() -> comments.getChildCount() == 0);
        assertEquals(0, comments.getAdapter().getItemCount());
    }

    @Test
    public void theNextPageOfCommentsFollowsAtTheEndOfTheStoredOnes() throws IOException {
        Activity home = SignIn.home();
        BackendUser erika = new BackendUser("erika.muster", "Welcome-2026");
        for (int number = 1; number <= 25; number++) {
            erika.post("comments", "{\"targetId\": \"" + SECOND_POST_ID + "\", \"message\": \"Comment " + number + "\"}");
        }
        Activity details = openPost(home, 1);
        RecyclerView comments = details.findViewById(R.id.comments_list);

        // Twenty come first; the end of them fetches the other five
        waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() > 0);
        comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
        waitFor(() -> comments.getAdapter().getItemCount() == 25);
        assertEquals(25, comments.getAdapter().getItemCount());
    }

    private static Activity openPost(Activity signedIn, int position) {
        FragmentActivity home = (FragmentActivity) signedIn;
        RecyclerView feed = feedsTab(home, "Timeline", R.id.recycler_view);
        waitFor(() -> feed.getAdapter() != null && feed.getChildCount() > 0);
        feed.scrollToPosition(position);
        waitFor(() -> feed.findViewHolderForAdapterPosition(position) != null);
        feed.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        return ProgramStart.follow(shadowOf(home).getNextStartedActivity());
    }

    private static String reactions(RecyclerView comments) {
        return comments.getChildCount() == 0 ? null
                : ((TextView) comments.getChildAt(0).findViewById(R.id.comment_reactions)).getText().toString();
    }
}
