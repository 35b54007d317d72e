/*
 * One-argument function that writes the received String into a menu item binding's title and
 * returns Unit; the int given at construction is stored but never read by invoke.
 */
package app.menu;

import com.quaranix.messenger.android.databinding.MenuItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubtitleSetter implements Function1 {
    public final int timeTextView;
    public final MenuItemBinding menuItemBinding;

    public SubtitleSetter(MenuItemBinding menuItemBinding, int timeTextView) {
        this.timeTextView = timeTextView;
        this.menuItemBinding = menuItemBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Unit unit = Unit.INSTANCE;
        this.menuItemBinding.title.setText(str);
        return unit;
    }
}
