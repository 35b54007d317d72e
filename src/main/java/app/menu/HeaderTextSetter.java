/*
 * Kotlin one-argument function that writes the String it receives into the title of a menu header
 * binding and returns Unit; the int given to the constructor is stored, but invoke does not read
 * it.
 */
package app.menu;

import com.quaranix.messenger.android.databinding.MenuHeaderBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HeaderTextSetter implements Function1 {
    public final int timeTextView;
    public final MenuHeaderBinding menuHeaderBinding;

    public HeaderTextSetter(MenuHeaderBinding menuHeaderBinding, int timeTextView) {
        this.timeTextView = timeTextView;
        this.menuHeaderBinding = menuHeaderBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Unit unit = Unit.INSTANCE;
        MenuHeaderBinding menuHeaderBinding = this.menuHeaderBinding;
        menuHeaderBinding.title.setText(str);
        return unit;
    }
}
