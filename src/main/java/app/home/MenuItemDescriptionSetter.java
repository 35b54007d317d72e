package app.home;

import android.view.Menu;
import android.view.MenuItem;

import kotlin.Unit;

import databinding.ActivityHomeBinding;

import kotlin.jvm.functions.Function1;

public final class MenuItemDescriptionSetter implements Function1 {
    public final int variant;
    public final ActivityHomeBinding binding;

    public MenuItemDescriptionSetter(ActivityHomeBinding binding, int variant) {
        this.variant = variant;
        this.binding = binding;
    }

    // Each variant sets the content description of one bottom navigation item (ids 100 to 104)
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        ActivityHomeBinding binding = this.binding;
        switch (variant) {
            case 0: {
                String description = (String) obj;
                Menu menu = binding.bottomNavigation.getMenu();
                MenuItem findItem = menu.findItem(100);
                if (findItem != null) {
                    findItem.setContentDescription(description);
                }
                return unit;
            }
            case 1: {
                String description = (String) obj;
                Menu menu = binding.bottomNavigation.getMenu();
                MenuItem findItem = menu.findItem(101);
                if (findItem != null) {
                    findItem.setContentDescription(description);
                }
                return unit;
            }
            case 2: {
                String description = (String) obj;
                Menu menu = binding.bottomNavigation.getMenu();
                MenuItem findItem = menu.findItem(102);
                if (findItem != null) {
                    findItem.setContentDescription(description);
                }
                return unit;
            }
            case 3: {
                String description = (String) obj;
                Menu menu = binding.bottomNavigation.getMenu();
                MenuItem findItem = menu.findItem(103);
                if (findItem != null) {
                    findItem.setContentDescription(description);
                }
                return unit;
            }
            default: {
                String description = (String) obj;
                Menu menu = binding.bottomNavigation.getMenu();
                MenuItem findItem = menu.findItem(104);
                if (findItem != null) {
                    findItem.setContentDescription(description);
                }
                return unit;
            }
        }
    }
}
