package com.quaranix.messenger.android.feature.home;

import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.ShownViews;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity;
import com.quaranix.messenger.android.io.persistence.CoyoDatabase;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.di.AppComponent;
import app.entity.UnreadMessageCount;
import app.home.HomeTab;
import storage.SharedPrefsStorage;

/**
 * The signed-in user's home screen: its tabs and their badges, the bell of the notifications, the terms that come
 * first and the backend's maintenance.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsTheTabsOfTheUsersFeaturesAndTheBellOfUnseenNotifications() {
        HomeActivity home = (HomeActivity) SignIn.home();
        MenuItem bell = notificationsItem(home);
        String unseen = home.getString(R.string.a11y_new_notifications_available);
        waitFor(() -> unseen.equals(String.valueOf(bell.getContentDescription())));

        // The seeded user may search and see colleagues.
        Menu tabs = home.getBinding().bottomNavigation.getMenu();
        assertNotNull(tabs.findItem(HomeTab.SEARCH.menuItemId));
        assertNotNull(tabs.findItem(HomeTab.CONTACTS.menuItemId));
        assertEquals(unseen, bell.getContentDescription().toString());
    }

    @Test
    public void theColleaguesTabListsTheUsersColleagues() {
        Activity home = SignIn.home();
        home.findViewById(HomeTab.CONTACTS.menuItemId).performClick();
        waitFor(() -> ShownViews.text(home.getWindow().getDecorView(), "Erika Muster") != null);
        assertNotNull(ShownViews.text(home.getWindow().getDecorView(), "Erika Muster"));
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
    public void theMessagesTabCountsTheUsersUnreadMessages() {
        HomeActivity home = (HomeActivity) SignIn.home();
        BottomNavigationView tabs = home.getBinding().bottomNavigation;
        CoyoDatabase database = (CoyoDatabase) ((AppComponent) home.generatedComponent()).databaseProvider.get();
        String userId = new SharedPrefsStorage(home).currentUserId();

        // Unread messages in a chat of the user's and in one of someone else's on this device
        offMainThread(() -> {
            database.unreadMessageCountDao().insert(new UnreadMessageCount(4L, "unread-channel", userId));
            database.unreadMessageCountDao().insert(new UnreadMessageCount(9L, "unread-channel", "someone-else"));
        });
        waitFor(() -> tabs.getBadge(HomeTab.CHANNELS.menuItemId) != null
                && tabs.getBadge(HomeTab.CHANNELS.menuItemId).getNumber() == unreadMessages(database, userId));

        assertEquals(unreadMessages(database, userId), tabs.getBadge(HomeTab.CHANNELS.menuItemId).getNumber());
    }

    /** What the device holds as the user's unread messages over all chats, including those the sign-in synced. */
    private static long unreadMessages(CoyoDatabase database, String userId) {
        long[] unread = new long[1];
        offMainThread(() -> {
            try (Cursor cursor = database.query("SELECT sum(count) FROM unread_message_count WHERE contactId = ?", new Object[]{userId})) {
                cursor.moveToFirst();
                unread[0] = cursor.getLong(0);
            }
        });
        return unread[0];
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

    @Test
    public void aBackendInMaintenanceSaysSoAboveTheTabs() {
        Activity login = SignIn.enterDomain("globex");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ((EditText) login.findViewById(R.id.username)).setText("sam.lee");
        ((EditText) login.findViewById(R.id.password)).setText("Welcome-2027");
        login.findViewById(R.id.login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        HomeActivity home = (HomeActivity) ProgramStart.follow(shadowOf(login).getNextStartedActivity());

        String message = home.getString(R.string.maintenance_mode_message);
        View root = home.getWindow().getDecorView();
        ArrayList<View> shown = new ArrayList<>();
        waitFor(() -> {
            shown.clear();
            root.findViewsWithText(shown, message, View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty();
        });
        assertEquals(1, shown.size());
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
