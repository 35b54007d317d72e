package com.quaranix.messenger.android.feature.launchpad;

import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ComposeScreen;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The launchpad as a signed-in user opens it: the links the backend lists for the user, or the empty state.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchpadTest {

    @Test
    public void theLaunchpadOpensFromHomeAndShowsTheUsersLinksAndOpensThem() {
        Activity home = SignIn.home();
        View dashboard = home.getWindow().getDecorView();
        ComposeScreen.waitForText(dashboard, "More links");
        ComposeScreen.click(dashboard, "More links");
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(LaunchpadActivity.class.getName(), started.getComponent().getClassName());

        Activity launchpad = ProgramStart.follow(started);
        View screen = launchpad.getWindow().getDecorView();
        ComposeScreen.waitForText(screen, "Travel booking");

        List<String> shown = ComposeScreen.texts(screen);
        assertTrue(shown.toString(), shown.containsAll(List.of("Launchpad", "Workplace", "IT page", "Tools", "Travel booking")));
        assertFalse(shown.toString(), shown.contains(launchpad.getString(R.string.apps_empty_message)));
        // The IT page's icon is the image the backend draws, in a colour of the link's id.
        int icon = 0xFF000000 | ("0c7e2b94-6d1a-4f38-9b25-e3a8f4c61d07".hashCode() & 0xFFFFFF);
        waitFor(() -> drawsColour(screen, icon));
        assertTrue("The launchpad draws the IT page's icon", drawsColour(screen, icon));

        ComposeScreen.click(screen, "Travel booking");
        Intent opened = shadowOf(launchpad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://travel.example.org/acme", opened.getDataString());
    }

    /** Whether the screen, drawn as it is now, has a pixel of colour. */
    private static boolean drawsColour(View screen, int colour) {
        Bitmap drawn = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(drawn));
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        return Arrays.stream(pixels).anyMatch(pixel -> pixel == colour);
    }

    @Test
    public void aUserWithoutLinksSeesTheEmptyState() {
        Activity home = SignIn.home("erika.muster", "Welcome-2026");

        Activity launchpad = ProgramStart.follow(new Intent(home, LaunchpadActivity.class));
        View screen = launchpad.getWindow().getDecorView();
        String empty = launchpad.getString(R.string.apps_empty_message);
        ComposeScreen.waitForText(screen, empty);

        assertTrue(ComposeScreen.texts(screen).toString(), ComposeScreen.texts(screen).contains(empty));
    }
}
