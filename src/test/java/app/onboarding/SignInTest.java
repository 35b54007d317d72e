package app.onboarding;

import static com.quaranix.messenger.android.SignIn.PASSWORD;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Signing in as a new user does, from the welcome screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void theSeededUserSignsInAndSeesHome() {
        assertTrue(SignIn.home() instanceof HomeActivity);
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStaysOnLogin() {
        Activity screen = SignIn.openLogin();
        SignIn.logIn(screen, SignIn.USERNAME, PASSWORD + "x");
        TextView error = screen.findViewById(R.id.error_text);
        waitFor(() -> error.getVisibility() == View.VISIBLE);

        assertEquals(screen.getString(R.string.auth_login_unauthorized_error), error.getText().toString());
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }

    @Test
    public void anUnknownDomainShowsTheNotFoundError() {
        Activity screen = SignIn.enterDomain("nosuchtenant");
        TextInputLayout layout = screen.findViewById(R.id.domain_text_input_layout);
        waitFor(() -> layout.getError() != null);

        assertEquals(screen.getString(R.string.shared_unknown_host_exception), layout.getError().toString());
    }

    @Test
    public void aDomainTypedWithItsDotsStaysInView() {
        Activity screen = ProgramStart.launch();
        screen.findViewById(R.id.login_button).performClick();
        SignIn.idle();
        ((EditText) screen.findViewById(R.id.domain)).setText("intranet.example");

        assertEquals(View.VISIBLE, screen.findViewById(R.id.domain_text_input_layout).getVisibility());
    }
}
