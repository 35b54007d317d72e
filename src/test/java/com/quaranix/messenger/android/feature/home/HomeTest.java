package com.quaranix.messenger.android.feature.home;

import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity;
import com.quaranix.messenger.android.io.persistence.CoyoDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.AppComponent;
import app.home.HomeTab;
import storage.SharedPrefsStorage;

/**
 * The signed-in user's home screen: its tabs and their badges, the bell of the notifications, and the terms that
 * come first.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsTheTabsOfTheUsersFeaturesAndTheBellOfUnseenNotifications() {
        HomeActivity home = (HomeActivity) SignIn.home();
        MenuItem bell = notificationsItem(home);
        String unseen = home.getString(R.string.a11y_new_notifications_available);
        waitFor(() -> unseen.equals(String.valueOf(bell.getContentDescription())));

        // The seeded user may search and see colleagues; no channel list screen exists yet.
        Menu tabs = home.getBinding().bottomNavigation.getMenu();
        assertNotNull(tabs.findItem(HomeTab.SEARCH.menuItemId));
        assertNotNull(tabs.findItem(HomeTab.CONTACTS.menuItemId));
        assertNull(tabs.findItem(HomeTab.CHANNELS.menuItemId));
        assertEquals(unseen, bell.getContentDescription().toString());
    }

    @Test
    public void theColleaguesTabCountsTheNewColleaguesUntilTheyAreSeen() {
        HomeActivity home = (HomeActivity) SignIn.home();
        BottomNavigationView tabs = home.getBinding().bottomNavigation;
        CoyoDatabase database = (CoyoDatabase) ((AppComponent) home.generatedComponent()).databaseProvider.get();

        // Two colleagues who joined and whom the user has not seen yet
        offMainThread(() -> database.runInTransaction(() -> database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO newColleagues (id, joinedTs, userHasSeen) VALUES (?, ?, ?), (?, ?, ?)",
                new Object[]{"new-1", 1L, 0, "new-2", 2L, 0})));
        waitFor(() -> tabs.getBadge(HomeTab.CONTACTS.menuItemId) != null);
        assertEquals(2, tabs.getBadge(HomeTab.CONTACTS.menuItemId).getNumber());

        offMainThread(() -> database.newColleagueDao().markAllSeen());
        waitFor(() -> tabs.getBadge(HomeTab.CONTACTS.menuItemId) == null);
        assertNull(tabs.getBadge(HomeTab.CONTACTS.menuItemId));
    }

    @Test
    public void termsWaitingForTheUserOpenInsteadOfTheTabs() {
        HomeActivity home = (HomeActivity) SignIn.home();
        MenuItem bell = notificationsItem(home);
        waitFor(() -> bell.getContentDescription() != null);

        new SharedPrefsStorage(home).setHasToAgreeTerms(true);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);

        assertEquals(AcceptTermsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Room refuses the main thread. */
    private static void offMainThread(Runnable work) {
        Thread thread = new Thread(work);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    static MenuItem notificationsItem(HomeActivity home) {
        Toolbar toolbar = home.findViewById(R.id.home_fragment_toolbar);
        waitFor(() -> toolbar.getMenu().findItem(R.id.action_notifications) != null);
        return toolbar.getMenu().findItem(R.id.action_notifications);
    }
}
