package com.quaranix.messenger.android.feature.home.timeline.details;

import static com.quaranix.messenger.android.ShownViews.feedsTab;
import static com.quaranix.messenger.android.ShownViews.text;
import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import reactions.ReactionsActivity;

/**
 * A post's details as the signed-in user uses them: the social bar under the post, with its like, share and
 * bookmark.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineDetailsTest {

    @Test
    public void aLikeOnThePostsDetailsCountsAndTheCountListsWhoReactedAndSharingOffersItsLink() {
        FragmentActivity home = (FragmentActivity) SignIn.home();
        Activity details = openItem(home, 0);

        TextView likeCount = details.findViewById(R.id.like_count);
        assertEquals("0", likeCount.getText().toString());
        details.findViewById(R.id.like_button).performClick();
        waitFor(() -> likeCount.getText().toString().equals("1"));
        assertEquals("1", likeCount.getText().toString());

        // The count opens who reacted: the user herself.
        likeCount.performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent reactions = shadowOf(details).getNextStartedActivity();
        assertEquals(ReactionsActivity.class.getName(), reactions.getComponent().getClassName());
        Activity reactionsScreen = ProgramStart.follow(reactions);
        RecyclerView reactors = reactionsScreen.findViewById(R.id.recycler_view);
        waitFor(() -> reactors.getChildCount() > 0);
        assertEquals("Jane Doe", ((TextView) reactors.getChildAt(0).findViewById(R.id.name)).getText().toString());
        reactionsScreen.findViewById(R.id.close_button).performClick();
        assertTrue(reactionsScreen.isFinishing());

        details.findViewById(R.id.share_button).performClick();
        idle();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://acme.workspace.example/timeline/item/9c1e3a57-5c7e-4c97-b8d1-7e9a3c5f1da5", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aPostBookmarkedOnItsDetailsShowsFilledAndAmongTheSavedBookmarks() {
        FragmentActivity home = (FragmentActivity) SignIn.home();
        Activity details = openItem(home, 0);

        ImageView bookmark = details.findViewById(R.id.bookmark_button);
        assertEquals(View.VISIBLE, bookmark.getVisibility());
        assertEquals(R.drawable.ic_bookmark_outlined, shadowOf(bookmark.getDrawable()).getCreatedFromResId());
        bookmark.performClick();
        waitFor(() -> shadowOf(bookmark.getDrawable()).getCreatedFromResId() == R.drawable.ic_bookmark_filled);
        assertEquals(R.drawable.ic_bookmark_filled, shadowOf(bookmark.getDrawable()).getCreatedFromResId());

        // The saved bookmarks from the menu list the post by its text after the one saved before.
        home.findViewById(104).performClick();
        waitFor(() -> home.findViewById(R.id.favorites_item) != null && home.findViewById(R.id.favorites_item).hasOnClickListeners());
        home.findViewById(R.id.favorites_item).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Activity saved = ProgramStart.follow(shadowOf(home).getNextStartedActivity());
        RecyclerView bookmarks = saved.findViewById(R.id.bookmarks_list);
        waitFor(() -> bookmarks.getAdapter().getItemCount() == 2);
        bookmarks.scrollToPosition(1);
        idle();
        assertNotNull(text(saved.getWindow().getDecorView(), "The canteen menu for next week is online."));
    }

    /**
     * Opens the item at this position of the user's own feeds (the typed items are the oldest, on the second page)
     * and returns its details once they show its text.
     */
    static Activity openItem(FragmentActivity home, int position) {
        RecyclerView list = feedsTab(home, "Timeline", R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        list.scrollToPosition(7);
        waitFor(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        idle();
        // A row whose page a refresh is loading again takes no taps yet
        waitFor(() -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            if (shadowOf(home).peekNextStartedActivity() == null && row != null) {
                row.itemView.performClick();
            }
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        Activity details = ProgramStart.follow(shadowOf(home).getNextStartedActivity());
        waitFor(() -> {
            View body = details.findViewById(R.id.detailsFragmentContainer).findViewById(R.id.text);
            return body != null && ((TextView) body).getText().length() > 0;
        });
        return details;
    }
}
