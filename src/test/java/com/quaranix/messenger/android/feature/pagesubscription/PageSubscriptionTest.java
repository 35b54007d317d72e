package com.quaranix.messenger.android.feature.pagesubscription;

import static com.quaranix.messenger.android.ShownViews.row;
import static com.quaranix.messenger.android.ShownViews.text;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.CoyoApplication;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity;
import com.quaranix.messenger.android.io.api.CoyoApiInterface;
import com.quaranix.messenger.android.io.persistence.data.Page;

import java.time.Duration;

import app.di.AppComponent;
import dao.PageDao;
import domain.PageRepository;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The pages screen opened from the menu: subscribing to a page puts it on the subscribed tab, unsubscribing takes it
 * off again.
 */
@RunWith(RobolectricTestRunner.class)
public class PageSubscriptionTest {

    private static final String CANTEEN = "8f4b2d6a-3e1c-4a7f-b9d5-2c6e8a1f4b73";

    @Test
    public void aPageSubscribedToFromAllPagesIsListedUnderSubscribedUntilUnsubscribed() {
        Intent opened = SignIn.fromMenu(R.id.pages_item);
        PageSubscriptionActivity pages = (PageSubscriptionActivity) ProgramStart.follow(opened);
        View root = pages.getWindow().getDecorView();
        // The toolbar shows the screen's own title, not the app's name
        assertNotNull(text(root, "Pages"));
        assertNull(ProgramStart.describe(root), text(root, pages.getString(R.string.app_name)));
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

    @Test
    public void aPageOpenedFromTheListIsSubscribedOnItsOwnScreenAndListedUnderSubscribed() throws InterruptedException {
        PageSubscriptionActivity pages = (PageSubscriptionActivity) ProgramStart.follow(SignIn.fromMenu(R.id.pages_item));
        View root = pages.getWindow().getDecorView();
        TabLayout tabs = pages.findViewById(R.id.tab);
        tabs.getTabAt(1).select();
        waitFor(() -> text(root, "Roe Street canteen") != null);
        row(text(root, "Roe Street canteen")).performClick();

        PageSubscriptionDetailActivity page =
                (PageSubscriptionDetailActivity) ProgramStart.follow(shadowOf(pages).getNextStartedActivity());
        TextView subscribe = page.findViewById(R.id.subscribe_button);
        waitFor(() -> "Subscribe".contentEquals(subscribe.getText()));
        // The page as the screen refreshes it is stored in no list the user is not subscribed to
        AppComponent component = (AppComponent) ((CoyoApplication) ApplicationProvider.getApplicationContext()).generatedComponent();
        PageDao stored = (PageDao) component.pageDaoProvider.get();
        PageRepository repository = new PageRepository((CoyoApiInterface) component.apiInterfaceProvider.get(), stored);
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, done) -> repository.refreshPage(CANTEEN, done));
        assertEquals(0, (int) BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, done) -> stored.countByPageLocalType(Page.Companion.PageLocalType.SUBSCRIBED)));
        subscribe.performClick();
        waitFor(() -> "Unsubscribe".contentEquals(subscribe.getText()));
        tabs.getTabAt(0).select();
        waitFor(() -> text(root, "Roe Street canteen") != null);

        subscribe.performClick();
        waitFor(() -> "Subscribe".contentEquals(subscribe.getText()));
        waitFor(() -> text(root, "Roe Street canteen") == null);
        assertEquals(null, text(root, "Roe Street canteen"));
    }

    @Test
    public void aPageToFollowOpensOnItsInfoTabWithItsSettingsAndEndsItsSubscriptionThere() {
        PageSubscriptionDetailActivity page = openFromAllPages("IT");
        View root = page.getWindow().getDecorView();
        TextView subscribe = page.findViewById(R.id.subscribe_button);
        waitFor(() -> settled(subscribe).getVisibility() == View.VISIBLE && "Subscribe".contentEquals(subscribe.getText()));
        assertEquals(View.VISIBLE, subscribe.getVisibility());
        TabLayout tabs = page.findViewById(R.id.feeds_tabs);
        waitFor(() -> text(root, "Public • 1 subscriber") != null);
        assertEquals("Info", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        text(root, page.getString(R.string.page_manage_button)).performClick();
        assertEquals("/pages/e7a1c4d8-9b3f-4ae5-9d86-2c5e7f1b4a29", shadowOf(page).getNextStartedActivity().getData().getPath());

        subscribe.performClick();
        TextView option = page.findViewById(R.id.subscription_option);
        waitFor(() -> option.isShown() && "Unsubscribe".contentEquals(option.getText()));
        assertEquals(ProgramStart.describe(root), "Unsubscribe", option.getText().toString());

        option.performClick();
        waitFor(() -> "Subscribe".contentEquals(subscribe.getText()) && !option.isShown());
        assertEquals(View.GONE, option.getVisibility());
    }

    @Test
    public void aPageMeantForNoGroupOffersNoSubscribeButton() {
        PageSubscriptionDetailActivity page = openFromAllPages("Roe Street office");
        waitFor(() -> text(page.getWindow().getDecorView(), "Public • 1 subscriber") != null);
        assertEquals(View.GONE, settled(page.findViewById(R.id.subscribe_button)).getVisibility());
    }

    /** Opens the pages from the menu and the page named name from the tab of all pages. */
    public static PageSubscriptionDetailActivity openFromAllPages(String name) {
        PageSubscriptionActivity pages = (PageSubscriptionActivity) ProgramStart.follow(SignIn.fromMenu(R.id.pages_item));
        View root = pages.getWindow().getDecorView();
        ((TabLayout) pages.findViewById(R.id.tab)).getTabAt(1).select();
        waitFor(() -> text(root, name) != null);
        row(text(root, name)).performClick();
        return (PageSubscriptionDetailActivity) ProgramStart.follow(shadowOf(pages).getNextStartedActivity());
    }

    /** The view once the subscribe button's slide in or out has run to its end. */
    private static View settled(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return view;
    }

    /** The subscribe button of the shown row of the page named name, or null. */
    private static TextView subscribeButton(View root, String name) {
        TextView page = text(root, name);
        return page == null ? null : ((View) page.getParent()).findViewById(R.id.subscribe_button);
    }
}
