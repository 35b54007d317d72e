package app.home;

/**
 * The tabs of the home screen's bottom navigation, each with the id of its menu item.
 */
public enum HomeTab {
    HOME(100),
    CHANNELS(101),
    SEARCH(102),
    CONTACTS(103),
    APP_MENU(104);

    public final int menuItemId;

    HomeTab(int menuItemId) {
        this.menuItemId = menuItemId;
    }
}
