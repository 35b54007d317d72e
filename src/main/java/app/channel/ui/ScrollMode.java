package app.channel.ui;

/**
 * What the message list does when its content changes: stay where the user scrolled to, jump to
 * the newest message, or jump to the first message the user has not read yet.
 */
public enum ScrollMode {
    NORMAL,
    SCROLL_TO_LAST_MESSAGE,
    SCROLL_TO_FIRST_UNREAD_MESSAGE
}
