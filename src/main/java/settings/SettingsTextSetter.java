/*
 * Puts a string into a settings row's binding, as a Function1 that returns Unit. Types 0, 2 and 4
 * set the title, while 1, 3 and any other value set the subtitle. SettingsActionHandler uses type
 * 0 for the push row's title and type 1 for its subtitle.
 */
package settings;

import com.quaranix.messenger.android.feature.settings.SettingsActivity;

import databinding.SettingsSearchBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class SettingsTextSetter implements Function1 {
    public final int type;
    public final SettingsSearchBinding binding;

    public SettingsTextSetter(SettingsSearchBinding settingsSearchBinding, int i) {
        this.type = i;
        this.binding = settingsSearchBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.type;
        SettingsSearchBinding settingsSearchBinding = this.binding;
        switch (i) {
            case 0:
                // Only a String or null is accepted; another type throws ClassCastException. A
                // null value empties the view's text.
                String str = (String) obj;
                KProperty[] kPropertyArr = SettingsActivity.bindingProperties;
                settingsSearchBinding.title.setText(str);
                return unit;
            case 1:
                String str2 = (String) obj;
                KProperty[] kPropertyArr2 = SettingsActivity.bindingProperties;
                settingsSearchBinding.subtitle.setText(str2);
                return unit;
            case 2:
                String str3 = (String) obj;
                KProperty[] kPropertyArr3 = SettingsActivity.bindingProperties;
                settingsSearchBinding.title.setText(str3);
                return unit;
            case 3:
                String str4 = (String) obj;
                KProperty[] kPropertyArr4 = SettingsActivity.bindingProperties;
                settingsSearchBinding.subtitle.setText(str4);
                return unit;
            case 4:
                String str5 = (String) obj;
                KProperty[] kPropertyArr5 = SettingsActivity.bindingProperties;
                settingsSearchBinding.title.setText(str5);
                return unit;
            // Any type outside 0 to 4, negative or larger (for example 9 or -1), also writes the
            // subtitle.
            default:
                String str6 = (String) obj;
                KProperty[] kPropertyArr6 = SettingsActivity.bindingProperties;
                settingsSearchBinding.subtitle.setText(str6);
                return unit;
        }
    }
}
