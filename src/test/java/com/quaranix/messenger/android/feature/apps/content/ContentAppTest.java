package com.quaranix.messenger.android.feature.apps.content;

import static com.quaranix.messenger.android.ShownViews.row;
import static com.quaranix.messenger.android.ShownViews.text;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A page's content app, a tab of its wall, shows the content the app holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentAppTest {

    @Test
    public void theContentAppTabOfAPageShowsItsContent() {
        Activity pages = ProgramStart.follow(SignIn.fromMenu(R.id.pages_item));
        View listRoot = pages.getWindow().getDecorView();
        ((TabLayout) pages.findViewById(R.id.tab)).getTabAt(1).select();
        waitFor(() -> text(listRoot, "Roe Street canteen") != null);
        row(text(listRoot, "Roe Street canteen")).performClick();
        Activity page = ProgramStart.follow(shadowOf(pages).getNextStartedActivity());

        View root = page.getWindow().getDecorView();
        // The wall's tabs come once the page has loaded
        waitFor(() -> page.findViewById(R.id.feeds_tabs) != null);
        TabLayout tabs = page.findViewById(R.id.feeds_tabs);
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals(ProgramStart.describe(root), "Menu", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        waitFor(() -> page.findViewById(R.id.content_text) != null
                && ((TextView) page.findViewById(R.id.content_text)).length() > 0);
        assertEquals("Monday: lentil soup. Friday: fish and chips.",
                ((TextView) page.findViewById(R.id.content_text)).getText().toString().trim());
    }
}
