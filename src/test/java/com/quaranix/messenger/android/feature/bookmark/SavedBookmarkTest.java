package com.quaranix.messenger.android.feature.bookmark;

import static com.quaranix.messenger.android.ShownViews.row;
import static com.quaranix.messenger.android.ShownViews.text;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The saved bookmarks opened from the menu: the user's bookmark, which opens the article it saved.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedBookmarkTest {

    @Test
    public void aSavedBookmarkOpensItsArticle() {
        Activity home = SignIn.home();
        home.findViewById(104).performClick();
        waitFor(() -> home.findViewById(R.id.favorites_item) != null && home.findViewById(R.id.favorites_item).hasOnClickListeners());
        home.findViewById(R.id.favorites_item).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        SavedBookmarkActivity saved = (SavedBookmarkActivity) ProgramStart.follow(shadowOf(home).getNextStartedActivity());
        View root = saved.getWindow().getDecorView();
        assertEquals("Saved", ((TextView) saved.findViewById(R.id.detail_screen_toolbar_title)).getText().toString());

        waitFor(() -> text(root, "New laptops for the IT team") != null);
        row(text(root, "New laptops for the IT team")).performClick();
        waitFor(() -> shadowOf(saved).peekNextStartedActivity() != null);
        Intent article = shadowOf(saved).getNextStartedActivity();
        assertEquals(BlogArticlesActivity.class.getName(), article.getComponent().getClassName());
    }
}
