package app.channel.ui

/**
 * Shows the number of unread messages of a channel; null while it is not known.
 */
interface ChannelCountHolder {
    var unreadCount: Int?
}
