package app.channel.ui;

/**
 * The items of the menus that MenuItemMapper maps for kind 1; no screen builds such a menu.
 */
public enum SecondaryMenuItem {
}
