package com.quaranix.messenger.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.feature.home.HomeActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the onboarding screens as a user does, against the backend replacement, for the tests of the jobs behind
 * the sign-in.
 */
public final class SignIn {

    // The tenant and user that stubs/backend/seed.json holds
    public static final String TENANT = "acme";
    public static final String USERNAME = "jane.doe";
    public static final String PASSWORD = "Welcome-2024";

    private SignIn() {
    }

    /** Starts the program and signs the seeded user in; returns the screen that shows then (home). */
    public static Activity home() {
        return home(USERNAME, PASSWORD);
    }

    /** Starts the program and signs this user of the seed in; returns the screen that shows then (home). */
    public static Activity home(String username, String password) {
        Activity screen = openLogin();
        logIn(screen, username, password);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return ProgramStart.follow(shadowOf(screen).getNextStartedActivity());
    }

    /** Starts the program and types the domain on the domain screen. */
    public static Activity enterDomain(String domain) {
        Activity screen = ProgramStart.launch();
        screen.findViewById(R.id.login_button).performClick();
        idle();
        ((EditText) screen.findViewById(R.id.domain)).setText(domain);
        screen.findViewById(R.id.next_button).performClick();
        return screen;
    }

    /** From the welcome screen through the domain screen and the pre-login dialog to the login form. */
    public static Activity openLogin() {
        Activity screen = enterDomain(TENANT);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return screen;
    }

    public static void logIn(Activity screen, String username, String password) {
        ((EditText) screen.findViewById(R.id.username)).setText(username);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        screen.findViewById(R.id.login).performClick();
    }

    /** Signs in, opens the menu tab and taps its row with the given id; returns the screen the row starts. */
    public static Intent fromMenu(int rowId) {
        Activity home = home();
        home.findViewById(104).performClick();
        waitFor(() -> home.findViewById(rowId) != null);
        home.findViewById(rowId).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Signs in, opens the notifications from home's toolbar and taps the one at this position (of the seeded three);
     * returns the screen it starts.
     */
    public static Activity notification(int position) {
        HomeActivity home = (HomeActivity) home();
        Toolbar toolbar = home.findViewById(R.id.home_fragment_toolbar);
        waitFor(() -> toolbar.getMenu().findItem(R.id.action_notifications) != null);
        home.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_notifications));
        Activity notifications = ProgramStart.follow(shadowOf(home).getNextStartedActivity());
        RecyclerView list = notifications.findViewById(R.id.notifications_list);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> shadowOf(notifications).peekNextStartedActivity() != null);
        return ProgramStart.follow(shadowOf(notifications).getNextStartedActivity());
    }

    /** Signs in, opens the launchpad from home and taps its link with this name; returns the launchpad. */
    public static Activity launchpadLink(String name) {
        Activity home = home();
        View dashboard = home.getWindow().getDecorView();
        ComposeScreen.waitForText(dashboard, "More links");
        ComposeScreen.click(dashboard, "More links");
        Activity launchpad = ProgramStart.follow(shadowOf(home).getNextStartedActivity());
        View links = launchpad.getWindow().getDecorView();
        ComposeScreen.waitForText(links, name);
        ComposeScreen.click(links, name);
        return launchpad;
    }

    /** Taps the homepage with this name on the home tab; returns the homepage screen. */
    public static Activity homepage(Activity home, String name) {
        View tab = home.getWindow().getDecorView();
        ComposeScreen.waitForText(tab, name);
        ComposeScreen.click(tab, name);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return ProgramStart.follow(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Signs in, opens the communities from the menu, picks the tab (0 the user's own, 1 all) and taps the community
     * with this name; returns its wall.
     */
    public static Activity communityWall(int tab, String name) {
        Activity list = ProgramStart.follow(fromMenu(R.id.communities_item));
        View root = list.getWindow().getDecorView();
        ((TabLayout) list.findViewById(R.id.tab)).getTabAt(tab).select();
        waitFor(() -> ShownViews.text(root, name) != null);
        ShownViews.row(ShownViews.text(root, name)).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        return ProgramStart.follow(shadowOf(list).getNextStartedActivity());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app answers on background threads; the main looper runs until the condition holds, a minute at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        boolean holds;
        while (!(holds = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        idle();
        if (!holds) {
            throw new AssertionError("Still not so after a minute");
        }
    }

    /** As waitFor, moving the main looper's clock on as well, so that animations and delayed work run. */
    public static void waitWithClock(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }
}
