package com.quaranix.messenger.android.feature.apps;

import static com.quaranix.messenger.android.ShownViews.row;
import static com.quaranix.messenger.android.ShownViews.text;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The apps tab of a page's wall lists all its apps: one with a feed opens its tab, one the app can't show opens its
 * own screen, whose button opens the app's web page.
 */
@RunWith(RobolectricTestRunner.class)
public class AppsTest {

    @Test
    public void anAppOfThePagesAppsTabOpensItsTabOrItsWebPage() {
        Activity pages = ProgramStart.follow(SignIn.fromMenu(R.id.pages_item));
        View listRoot = pages.getWindow().getDecorView();
        ((TabLayout) pages.findViewById(R.id.tab)).getTabAt(1).select();
        waitFor(() -> text(listRoot, "IT") != null);
        row(text(listRoot, "IT")).performClick();
        Activity page = ProgramStart.follow(shadowOf(pages).getNextStartedActivity());

        View root = page.getWindow().getDecorView();
        // The wall's tabs come once the page has loaded
        waitFor(() -> page.findViewById(R.id.feeds_tabs) != null);
        TabLayout tabs = page.findViewById(R.id.feeds_tabs);
        waitFor(() -> tabs.getTabCount() == 4 && "Apps".contentEquals(tabs.getTabAt(2).getText()));
        assertEquals(ProgramStart.describe(root), "Apps", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        waitFor(() -> text(root, "Service desk") != null);
        row(text(page.findViewById(R.id.apps_recycler), "Documents")).performClick();
        waitFor(() -> tabs.getSelectedTabPosition() == 1);
        assertEquals("Documents", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());

        tabs.getTabAt(2).select();
        waitFor(() -> text(root, "Service desk") != null);
        row(text(root, "Service desk")).performClick();
        waitFor(() -> page.findViewById(R.id.open_button) != null && text(root, "Service desk") != null);
        assertNotNull(ProgramStart.describe(root), text(page.findViewById(R.id.app_name), "Service desk"));
        assertNotNull(ProgramStart.describe(root), text(root, page.getString(R.string.non_native_app_message)));
        page.findViewById(R.id.open_button).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https", opened.getData().getScheme());
        assertEquals("/pages/it/apps/forum/service-desk", opened.getData().getPath());
    }
}
