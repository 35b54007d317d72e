/*
 * Kotlin one-argument function that puts a received String into a menu item's title. It also gives
 * the item's root view a MenuItemClickListener for the fragment, and the stored int picks which
 * listener action is attached.
 */
package app.menu;

import com.quaranix.messenger.android.databinding.MenuItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MenuHeaderBinder implements Function1 {
    public final int timeTextView;
    public final MenuItemBinding menuItemBinding;
    public final MenuNavigationsFragment headerView;

    public MenuHeaderBinder(MenuItemBinding menuItemBinding, MenuNavigationsFragment menuNavigationsFragment, int timeTextView) {
        this.timeTextView = timeTextView;
        this.menuItemBinding = menuItemBinding;
        this.headerView = menuNavigationsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Unit unit = Unit.INSTANCE;
        MenuNavigationsFragment menuNavigationsFragment = this.headerView;
        MenuItemBinding menuItemBinding = this.menuItemBinding;
        int i2 = this.timeTextView;
        // Variant 0 wires listener action 6, which MenuItemClickListener handles in its default
        // case by opening saved bookmarks; any other value wires action 5, which finishes through
        // the navigator.
        switch (i2) {
            case 0:
                menuItemBinding.title.setText(str);
                menuItemBinding.getRoot().setOnClickListener(new MenuItemClickListener(menuNavigationsFragment, 6));
                break;
            default:
                menuItemBinding.title.setText(str);
                menuItemBinding.getRoot().setOnClickListener(new MenuItemClickListener(menuNavigationsFragment, 5));
                break;
        }
        return unit;
    }
}
