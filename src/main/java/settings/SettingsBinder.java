/*
 * Function reference to ActivitySettingsBinding.bind, kept in a shared INSTANCE. invoke throws on
 * a null view; otherwise it returns the settings screen binding for that view.
 */
package settings;

import android.view.View;

import kc.ActivitySettingsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsBinder extends FunctionReferenceImpl implements Function1 {
    public static final SettingsBinder INSTANCE = new SettingsBinder();

    public SettingsBinder() {
        // These strings describe the referenced method to Kotlin; invoke calls bind directly.
        super(1, ActivitySettingsBinding.class, "bind", "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/ActivitySettingsBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        return ActivitySettingsBinding.bind(view);
    }
}
