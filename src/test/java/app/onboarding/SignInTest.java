package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.feature.home.HomeActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Signing in as a new user does, from the welcome screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    // The tenant and user that stubs/backend/seed.json holds
    private static final String TENANT = "acme";
    private static final String USERNAME = "jane.doe";
    private static final String PASSWORD = "Welcome-2024";

    @Test
    public void theSeededUserSignsInAndSeesHome() {
        Activity screen = openLogin();
        logIn(screen, PASSWORD);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Activity home = ProgramStart.follow(shadowOf(screen).getNextStartedActivity());
        assertTrue(home instanceof HomeActivity);
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStaysOnLogin() {
        Activity screen = openLogin();
        logIn(screen, PASSWORD + "x");
        TextView error = screen.findViewById(R.id.error_text);
        waitFor(() -> error.getVisibility() == View.VISIBLE);

        assertEquals(screen.getString(R.string.auth_login_unauthorized_error), error.getText().toString());
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }

    @Test
    public void anUnknownDomainShowsTheNotFoundError() {
        Activity screen = enterDomain("nosuchtenant");
        TextInputLayout layout = screen.findViewById(R.id.domain_text_input_layout);
        waitFor(() -> layout.getError() != null);

        assertEquals(screen.getString(R.string.shared_unknown_host_exception), layout.getError().toString());
    }

    private static Activity enterDomain(String domain) {
        Activity screen = ProgramStart.launch();
        screen.findViewById(R.id.login_button).performClick();
        idle();
        ((EditText) screen.findViewById(R.id.domain)).setText(domain);
        screen.findViewById(R.id.next_button).performClick();
        return screen;
    }

    /** From the welcome screen through the domain screen and the pre-login dialog to the login form. */
    private static Activity openLogin() {
        Activity screen = enterDomain(TENANT);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return screen;
    }

    private static void logIn(Activity screen, String password) {
        ((EditText) screen.findViewById(R.id.username)).setText(USERNAME);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        screen.findViewById(R.id.login).performClick();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app answers on background threads; the main looper runs until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        idle();
    }
}
