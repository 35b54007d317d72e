package app.onboarding;

import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.home.HomeActivity;
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A user whom the backend makes change the initial password, as that user signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @Test
    public void aUserWhoMustChangeThePasswordChangesItBeforeHome() {
        Activity login = SignIn.openLogin();
        ((EditText) login.findViewById(R.id.username)).setText("john.roe");
        ((EditText) login.findViewById(R.id.password)).setText("Welcome-2025");
        login.findViewById(R.id.login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        Activity onboarding = ProgramStart.follow(shadowOf(login).getNextStartedActivity());
        assertTrue(onboarding instanceof OnBoardingActivity);
        waitFor(() -> onboarding.findViewById(R.id.password_confirm_input) != null);

        // A repeat that differs from the password is refused, even where it matches the confirmation
        ((EditText) onboarding.findViewById(R.id.password_input)).setText("Better-2026");
        ((EditText) onboarding.findViewById(R.id.password_repeat_input)).setText("Other-2026!");
        ((EditText) onboarding.findViewById(R.id.password_confirm_input)).setText("Other-2026!");
        onboarding.findViewById(R.id.submit_button).performClick();
        TextInputLayout repeat = onboarding.findViewById(R.id.repeat_input_layout);
        assertEquals(onboarding.getString(R.string.passwords_do_not_match), String.valueOf(repeat.getError()));

        for (int input : new int[]{R.id.password_input, R.id.password_repeat_input, R.id.password_confirm_input}) {
            ((EditText) onboarding.findViewById(input)).setText("Better-2026");
        }
        onboarding.findViewById(R.id.submit_button).performClick();
        waitFor(() -> shadowOf(onboarding).peekNextStartedActivity() != null);

        Intent home = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }
}
