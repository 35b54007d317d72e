package com.quaranix.messenger.android.feature.settings.password;

import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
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

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowKeyguardManager;

import settings.PasswordStateHolder;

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
        ActivityController<SecuritySettingsActivity> security = securitySettings();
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
        Activity lockScreen = reopen();
        assertTrue(lockScreen instanceof SecurityActivity);
        enter(lockScreen, "9999");
        assertFalse(lockScreen.isFinishing());
        assertEquals("Wrong passcode. 4 attempts left.", error(lockScreen));
        enter(lockScreen, "1234");
        assertTrue(lockScreen.isFinishing());
        Activity home = ProgramStart.follow(shadowOf(lockScreen).getNextStartedActivity());
        assertTrue(home instanceof HomeActivity);

        // Left in the background past the lock timeout, the app is locked again when it comes back.
        security.pause().stop();
        ProgramStart.background();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PasswordStateHolder.LOCK_TIMEOUT_MILLIS + 1_000));
        ProgramStart.foreground(home);
        Activity relocked = ProgramStart.follow(shadowOf(home).getNextStartedActivity());
        assertTrue(relocked instanceof SecurityActivity);
        enter(relocked, "1234");
        assertTrue(relocked.isFinishing());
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

    @Test
    public void onADeviceWithAFingerprintTheFingerprintUnlocksTheReopenedApp() {
        turnOnBiometricUnlock();
        Activity lockScreen = reopen();
        // The prompt opens by itself, in place of the passcode.
        assertFalse(lockScreen.findViewById(R.id.password).isShown());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitFor(lockScreen::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(lockScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void biometricsLockedOutAfterTooManyTriesOpenTheBlockedScreen() {
        turnOnBiometricUnlock();
        Activity lockScreen = reopen();
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts");
        waitFor(() -> shadowOf(lockScreen).peekNextStartedActivity() != null);
        assertTrue(lockScreen.isFinishing());

        Activity blocked = ProgramStart.follow(shadowOf(lockScreen).getNextStartedActivity());
        assertTrue(blocked instanceof BiometricBlockedActivity);
        assertEquals(blocked.getString(R.string.biometric_android_error_too_many_attempts), ((TextView) blocked.findViewById(R.id.message_text)).getText().toString());
        TextView action = blocked.findViewById(R.id.action_button);
        assertEquals("Try again", action.getText().toString());
        action.performClick();
        assertTrue(blocked.isFinishing());
    }

    @Test
    public void biometricsGoneFromTheDeviceOpenTheBlockedScreen() {
        turnOnBiometricUnlock();
        Context context = ApplicationProvider.getApplicationContext();
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        Activity blocked = reopen();
        assertTrue(blocked instanceof BiometricBlockedActivity);
        assertEquals(blocked.getString(R.string.biometric_android_error_biometric_not_found), ((TextView) blocked.findViewById(R.id.message_text)).getText().toString());
        assertEquals("Continue", ((TextView) blocked.findViewById(R.id.action_button)).getText().toString());
    }

    /**
     * On a device with a screen lock and a fingerprint, sets a PIN in the security settings and confirms the
     * fingerprint that the app asks for then.
     */
    private static void turnOnBiometricUnlock() {
        Context context = ApplicationProvider.getApplicationContext();
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        ((ShadowKeyguardManager) Shadow.extract(context.getSystemService(KeyguardManager.class))).setIsDeviceSecure(true);
        ActivityController<SecuritySettingsActivity> security = securitySettings();
        security.get().findViewById(R.id.app_lock_switch).performClick();
        idle();
        Intent setPin = shadowOf(security.get()).getNextStartedActivity();
        ActivityController<SecurityActivity> pinController = Robolectric.buildActivity(SecurityActivity.class, setPin).setup();
        Activity pinScreen = pinController.get();
        idle();
        enter(pinScreen, "1234");
        enter(pinScreen, "1234");
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitFor(pinScreen::isFinishing);
        pinController.pause().stop().destroy();
        shadowOf(security.get()).receiveResult(setPin, Activity.RESULT_OK, null);
        security.pause().resume();
        assertTrue(((SwitchMaterial) security.get().findViewById(R.id.biometric_switch)).isChecked());
    }

    /** Signs in and opens the security settings from settings in the menu. */
    private static ActivityController<SecuritySettingsActivity> securitySettings() {
        Activity settings = ProgramStart.follow(SignIn.fromMenu(R.id.support_item));
        idle();
        settings.findViewById(R.id.security).performClick();
        idle();
        return Robolectric.buildActivity(SecuritySettingsActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
    }

    /** Opens the app again from the launcher; returns the screen it shows. */
    private static Activity reopen() {
        Context context = ApplicationProvider.getApplicationContext();
        return ProgramStart.follow(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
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
