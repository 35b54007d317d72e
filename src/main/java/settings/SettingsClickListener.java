/*
 * Click handler for the settings screen, with one class serving several buttons; the type given at
 * construction picks the action. Type 0 closes the screen, 1 opens the system notification
 * settings for the app, and 2 opens the security screen. Types 3 and 4 and any other value pass
 * the FEEDBACK, LICENSES or CONTENT_LANGUAGE row to the view model's settingsSection through j.
 */
package settings;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;

import com.quaranix.messenger.android.feature.settings.SettingsActivity;
import com.quaranix.messenger.android.feature.settings.SettingsViewModel;
import com.quaranix.messenger.android.feature.settings.password.SecurityActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import navigation.Navigator;

import storage.SharedPrefsStorage;

public final class SettingsClickListener implements View.OnClickListener {
    // Selects which click action this instance performs.
    public final int type;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int i) {
        this.type = i;
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        SettingsActivity settingsActivity = this.activity;
        switch (i) {
            case 0:
                KProperty[] kPropertyArr = SettingsActivity.bindingProperties;
                settingsActivity.finish();
                return;
            case 1:
                KProperty[] kPropertyArr2 = SettingsActivity.bindingProperties;
                Navigator navigator = settingsActivity.getNavigator();
                ApplicationInfo applicationInfo = settingsActivity.getApplicationInfo();
                Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
                navigator.getClass();
                Intrinsics.checkNotNullParameter(applicationInfo, "applicationInfo");
                // The package goes under app_package, together with app_uid, for older Android
                // releases, and under EXTRA_APP_PACKAGE for newer ones, so a single intent serves
                // both.
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", "com.example.app");
                intent.putExtra("app_uid", applicationInfo.uid);
                intent.putExtra("android.provider.extra.APP_PACKAGE", "com.example.app");
                // The intent is started on the activity directly, not through navigator.start.
                navigator.activity.startActivity(intent);
                return;
            case 2:
                KProperty[] kPropertyArr3 = SettingsActivity.bindingProperties;
                Navigator navigator2 = settingsActivity.getNavigator();
                SharedPrefsStorage sharedPrefsStorage = settingsActivity.sharedPrefsStorage;
                // If the lateinit field was never set, this throws, so the null assignment below
                // is never used.
                if (sharedPrefsStorage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefsStorage");
                    sharedPrefsStorage = null;
                }
                // A stored password of length one or more sets key_force_unlock to true; an empty
                // password sets it to false.
                boolean forceUnlock = sharedPrefsStorage.getPassword().length() > 0;
                navigator2.getClass();
                Intent intent2 = new Intent(navigator2.activity, SecurityActivity.class);
                intent2.putExtra("key_force_unlock", forceUnlock);
                navigator2.start(intent2);
                return;
            case 3:
                KProperty[] kPropertyArr4 = SettingsActivity.bindingProperties;
                SettingsViewModel viewModel = settingsActivity.getViewModel();
                viewModel.getClass();
                // No navigation happens in this listener; the click only hands the row to
                // settingsSection.j.
                viewModel.settingsSection.j(SettingsRow.FEEDBACK);
                return;
            case 4:
                KProperty[] kPropertyArr5 = SettingsActivity.bindingProperties;
                SettingsViewModel viewModel2 = settingsActivity.getViewModel();
                viewModel2.getClass();
                viewModel2.settingsSection.j(SettingsRow.LICENSES);
                return;
            default:
                KProperty[] kPropertyArr6 = SettingsActivity.bindingProperties;
                SettingsViewModel viewModel3 = settingsActivity.getViewModel();
                viewModel3.getClass();
                viewModel3.settingsSection.j(SettingsRow.CONTENT_LANGUAGE);
                return;
        }
    }
}
