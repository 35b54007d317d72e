package com.quaranix.messenger.android.feature.pagesubscription;

import static com.quaranix.messenger.android.ShownViews.text;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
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
 * The pages screen opened from the menu: subscribing to a page puts it on the subscribed tab, unsubscribing takes it
 * off again.
 */
@RunWith(RobolectricTestRunner.class)
public class PageSubscriptionTest {

    @Test
    public void aPageSubscribedToFromAllPagesIsListedUnderSubscribedUntilUnsubscribed() {
        Intent opened = SignIn.fromMenu(R.id.pages_item);
        PageSubscriptionActivity pages = (PageSubscriptionActivity) ProgramStart.follow(opened);
        View root = pages.getWindow().getDecorView();
        TabLayout tabs = pages.findViewById(R.id.tab);
        assertEquals("Subscribed", tabs.getTabAt(0).getText().toString());
        assertEquals("All", tabs.getTabAt(1).getText().toString());

        tabs.getTabAt(1).select();
        waitFor(() -> subscribeButton(root, "Roe Street canteen") != null);
        assertEquals("Subscribe", subscribeButton(root, "Roe Street canteen").getText().toString());
        subscribeButton(root, "Roe Street canteen").performClick();
        waitFor(() -> "Unsubscribe".contentEquals(subscribeButton(root, "Roe Street canteen").getText()));

        tabs.getTabAt(0).select();
        waitFor(() -> subscribeButton(root, "Roe Street canteen") != null);
        subscribeButton(root, "Roe Street canteen").performClick();
        waitFor(() -> subscribeButton(root, "Roe Street canteen") == null);

        tabs.getTabAt(1).select();
        waitFor(() -> subscribeButton(root, "Roe Street canteen") != null
                && "Subscribe".contentEquals(subscribeButton(root, "Roe Street canteen").getText()));
    }

    /** The subscribe button of the shown row of the page named name, or null. */
    private static TextView subscribeButton(View root, String name) {
        TextView page = text(root, name);
        return page == null ? null : ((View) page.getParent()).findViewById(R.id.subscribe_button);
    }
}
