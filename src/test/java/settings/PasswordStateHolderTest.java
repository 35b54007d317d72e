package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.quaranix.messenger.android.feature.settings.password.SecurityActivity;

import java.time.Duration;

import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import storage.SharedPrefsStorage;

/**
 * The lock timeout: a minute in the background with the lock on locks the app when it comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordStateHolderTest {

    private final SharedPrefsStorage prefs = new SharedPrefsStorage(ApplicationProvider.getApplicationContext());
    private final PasswordStateHolder holder = new PasswordStateHolder(Dispatchers.getMain(), prefs);
    private final Activity screen = Robolectric.buildActivity(Activity.class).get();

    @Test
    public void aMinuteInTheBackgroundWithTheLockOnOpensTheLockOnReturn() {
        prefs.setPassword("encrypted passcode");
        prefs.setAppLockEnabled(true);
        holder.onActivityStarted(screen);

        background(Duration.ofSeconds(59));
        assertFalse(holder.isTimedOut());
        holder.onActivityStarted(screen);
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Back within the minute: the next time in the background counts from its own start.
        background(Duration.ofSeconds(60));
        assertTrue(holder.isTimedOut());
        holder.onActivityStarted(screen);
        assertEquals(SecurityActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutALockOrWhileTheLockShowsTheAppIsNotLockedAgain() {
        holder.onActivityStarted(screen);
        background(Duration.ofMinutes(5));
        assertFalse(holder.isTimedOut());

        prefs.setPassword("encrypted passcode");
        prefs.setAppLockEnabled(true);
        holder.onActivityStarted(screen);
        holder.lockScreenShown.setValue(true);
        background(Duration.ofMinutes(5));
        assertTrue(holder.isTimedOut());
        holder.onActivityStarted(screen);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** The app's only screen stops and stays in the background for the given time. */
    private void background(Duration duration) {
        holder.onActivityStopped(screen);
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
