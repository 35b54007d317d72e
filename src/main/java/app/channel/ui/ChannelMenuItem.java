package app.channel.ui;

/**
 * The items of a chat's options menu. A single chat offers the chat details, its files and archiving; a group
 * chat its details, media and leaving; both offer mute and pin with their opposites.
 */
public enum ChannelMenuItem {
    CHAT_DETAILS,
    GROUP_DETAILS,
    FILES,
    CHANNEL_MEDIA,
    MUTE_CHANNEL,
    UNMUTE_CHANNEL,
    PIN_CHANNEL,
    UNPIN_CHANNEL,
    ARCHIVE_CHAT,
    LEAVE_CONVERSATION;

    /**
     * Turns the items into menu item ids and a clicked id back into its item.
     */
    public static final MenuItemMapper Companion = new MenuItemMapper(0);
}
