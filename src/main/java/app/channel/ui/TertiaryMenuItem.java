package app.channel.ui;

/**
 * The items of the menus that MenuItemMapper maps for kind 2; no screen builds such a menu.
 */
public enum TertiaryMenuItem {
}
