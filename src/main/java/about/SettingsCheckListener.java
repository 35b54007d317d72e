/*
 * Reacts to checked-state changes for three unrelated targets, chosen by the type given at
 * construction; the target is held as Object and cast in each case. Type 0 takes an AboutActivity
 * and stores the crash-reporting choice both on the crash proxy and in shared preferences. Type 1
 * takes a SecurityFragment, saves the biometric setting and, when it is turned on, shows the
 * password screen in biometric mode. Any other value takes a Chip, passes the change to its group
 * and then forwards the event to the chip's own listener. If the target does not match the type,
 * the cast throws ClassCastException.
 */
package about;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity;
import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutViewModel;
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment;
import com.google.android.material.chip.Chip;

import crash.CrashProxyImpl;

import androidx.fragment.app.FragmentManager;

import firebase.FirebaseDataService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import listeners.GroupCheckedListener;

import security.SecurityFragment;

import storage.SharedPrefsStorage;

import zg.g_2;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which checked-change action this instance performs.
    public final int type;
    public final Object target;

    public SettingsCheckListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                AboutActivity aboutActivity = (AboutActivity) obj;
                KProperty[] kPropertyArr = AboutActivity.bindingProperties;
                AboutViewModel viewModel = aboutActivity.getViewModel();
                FirebaseDataService firebaseDataService = viewModel.firebaseDataService;
                // The proxy's enabled flag is written whether the switch is checked or not.
                if (isChecked) {
                    ((CrashProxyImpl) firebaseDataService.crashProxy).enabled = isChecked;
                } else {
                    firebaseDataService.getClass();
                    ((CrashProxyImpl) firebaseDataService.crashProxy).enabled = isChecked;
                }
                // Besides the proxy field, the choice is written to the preferences entry keyed
                // firebase_crashlytics_enabled_by_user, with g_2.d passed along with the key.
                SharedPrefsStorage sharedPrefsStorage = viewModel.sharedPrefsStorage;
                sharedPrefsStorage.getClass();
                Boolean bool = g_2.d;
                sharedPrefsStorage.preferences.a("firebase_crashlytics_enabled_by_user", bool).C(isChecked);
                return;
            case 1:
                SecurityFragment securityFragment = (SecurityFragment) obj;
                KProperty[] kPropertyArr2 = SecurityFragment.confirmDialogs;
                SharedPrefsStorage sharedPrefsStorage2 = securityFragment.sharedPrefsStorage;
                // If the lateinit field was never set, this throws
                // UninitializedPropertyAccessException, so the null assignment below never takes
                // effect.
                if (sharedPrefsStorage2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefsStorage");
                    sharedPrefsStorage2 = null;
                }
                // The setting is saved before any screen change. Turning the switch off only saves
                // false and shows nothing.
                sharedPrefsStorage2.setBiometricAuthEnabled(isChecked);
                if (isChecked) {
                    FragmentManager fragmentManager = securityFragment.getParentFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    PasswordFragment passwordFragment = new PasswordFragment();
                    Bundle bundle = new Bundle();
                    // The state AUTH_BIOMETRIC goes into the bundle under key_password_state, and
                    // the bundle is handed to the new PasswordFragment through N0.
                    bundle.putString("key_password_state", "AUTH_BIOMETRIC");
                    passwordFragment.N0(bundle);
                    transaction.replace(R.id.container, passwordFragment);
                    // Putting the replacement on the back stack lets Back restore what the
                    // container held before.
                    transaction.addToBackStack("");
                    transaction.commit();
                    return;
                }
                return;
            default:
                Chip chip = (Chip) obj;
                xk.g_2 internalListener = chip.v0;
                if (internalListener != null) {
                    GroupCheckedListener groupCheckedListener = (GroupCheckedListener) internalListener;
                    ji.b_2 group = (ji.b_2) groupCheckedListener.target;
                    // A checked chip is passed to group.a; an unchecked one is passed to group.e
                    // together with group.c. Only when the call returns true is d called on the
                    // same target.
                    if (isChecked ? group.a(chip) : group.e(chip, group.c)) {
                        ((ji.b_2) groupCheckedListener.target).d();
                    }
                }
                // The chip's u0 listener runs after the group step and receives the same button
                // and state.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.u0;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
        }
    }
}
