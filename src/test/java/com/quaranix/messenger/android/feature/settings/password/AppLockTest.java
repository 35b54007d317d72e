package com.quaranix.messenger.android.feature.settings.password;

import static com.quaranix.messenger.android.SignIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.home.HomeActivity;
import com.quaranix.messenger.android.feature.settings.SecuritySettingsActivity;
import com.quaranix.messenger.android.feature.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

/**
 * The app lock, set up in the security settings and met when the app is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    @Test
    public void aPinSetInSettingsLocksTheReopenedAppAndOnlyTheRightPinLetsIn() {
        // This device has no biometrics: the passcode alone locks and unlocks.
        Context context = ApplicationProvider.getApplicationContext();
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        Intent opened = SignIn.fromMenu(R.id.support_item);
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
        idle();
        settings.findViewById(R.id.security).performClick();
        idle();
        ActivityController<SecuritySettingsActivity> security =
                Robolectric.buildActivity(SecuritySettingsActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        SwitchMaterial lock = security.get().findViewById(R.id.app_lock_switch);
        assertFalse(lock.isChecked());

        lock.performClick();
        idle();
        Intent setPin = shadowOf(security.get()).getNextStartedActivity();
        ActivityController<SecurityActivity> pinController = Robolectric.buildActivity(SecurityActivity.class, setPin).setup();
        Activity pinScreen = pinController.get();
        idle();
        enter(pinScreen, "1234");
        // The second entry must match the first.
        enter(pinScreen, "4321");
        assertEquals(pinScreen.getString(R.string.security_passcodes_do_not_match_error), error(pinScreen));
        enter(pinScreen, "1234");
        assertTrue(pinScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pinScreen).getResultCode());
        pinController.pause().stop().destroy();
        shadowOf(security.get()).receiveResult(setPin, Activity.RESULT_OK, null);
        security.pause().resume();
        assertTrue(lock.isChecked());

        // Opened again, the app shows the lock first.
        Activity lockScreen = ProgramStart.follow(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        assertTrue(lockScreen instanceof SecurityActivity);
        enter(lockScreen, "9999");
        assertFalse(lockScreen.isFinishing());
        assertEquals("Wrong passcode. 4 attempts left.", error(lockScreen));
        enter(lockScreen, "1234");
        assertTrue(lockScreen.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(lockScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fiveWrongPinsUseUpTheAttempts() {
        ProgramStart.launch();
        Context context = ApplicationProvider.getApplicationContext();
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        Intent setPin = new Intent(context, SecurityActivity.class).putExtra("key_password_state", "SET_PASSWORD");
        ActivityController<SecurityActivity> pinController = Robolectric.buildActivity(SecurityActivity.class, setPin).setup();
        enter(pinController.get(), "1234");
        enter(pinController.get(), "1234");
        pinController.pause().stop().destroy();

        Activity lockScreen = Robolectric.buildActivity(SecurityActivity.class, new Intent(context, SecurityActivity.class)).setup().get();
        idle();
        for (int attempt = 1; attempt <= 4; attempt++) {
            enter(lockScreen, "0000");
        }
        assertEquals("Wrong passcode. 1 attempts left.", error(lockScreen));
        enter(lockScreen, "0000");
        assertEquals("Wrong passcode. No attempts left.", error(lockScreen));
        PasswordFragment top = (PasswordFragment) ((AppCompatActivity) lockScreen).getSupportFragmentManager().findFragmentById(R.id.container);
        assertFalse(top.requireView().findViewById(R.id.input_pin).isEnabled());
        assertFalse(lockScreen.isFinishing());
    }

    /** Types the PIN into the passcode screen on top. */
    private static void enter(Activity screen, String pin) {
        PasswordFragment top = (PasswordFragment) ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container);
        ((EditText) top.requireView().findViewById(R.id.input_pin)).setText(pin);
        idle();
    }

    private static String error(Activity screen) {
        PasswordFragment top = (PasswordFragment) ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container);
        return ((TextView) top.requireView().findViewById(R.id.passcode_error)).getText().toString();
    }
}
