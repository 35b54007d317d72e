package com.quaranix.messenger.android.feature.home.dashboard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.quaranix.messenger.android.ComposeScreen;
import com.quaranix.messenger.android.SignIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home tab as the seeded user sees it: the greeting, the network's homepages, the one community the user is a
 * member of, and no subscribed page.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void theHomeTabShowsTheHomepagesAndCommunitiesAndThatNoPageIsSubscribed() {
        Activity home = SignIn.home();
        View screen = home.getWindow().getDecorView();
        ComposeScreen.waitForText(screen, "Running club");

        List<String> shown = ComposeScreen.texts(screen);
        assertTrue(shown.toString(), shown.containsAll(List.of("Hello Jane", "Welcome to Acme", "IT help", "Running club")));
        assertFalse(shown.toString(), shown.contains("No communities"));
        // The pages come last, below the communities
        ComposeScreen.scrollDown(screen);
        ComposeScreen.waitForText(screen, "No pages");
        shown = ComposeScreen.texts(screen);
        assertTrue(shown.toString(), shown.containsAll(List.of("No pages", "You have not subscribed to any pages yet.")));
    }
}
