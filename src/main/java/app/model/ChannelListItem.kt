package app.model

import app.channels.ChannelEntry
import app.channels.GroupChannelEntry
import app.channels.SingleChannelEntry
import app.contacts.ListItem

/**
 * A row of the channel list; rows of the same channel count as the same row. A single channel is
 * titled with the other person's name, a group with its own.
 */
data class ChannelListItem(val entry: ChannelEntry) : ListItem() {
    override fun getKey(): Any = entry.channel.id

    val title: String
        get() = when (entry) {
            is SingleChannelEntry -> entry.contact.displayName ?: entry.channel.name.orEmpty()
            is GroupChannelEntry -> entry.channel.name.orEmpty()
        }

    /**
     * How many of the channel's messages the signed-in user has not read.
     */
    val unreadCount: Long
        get() = when (entry) {
            is SingleChannelEntry -> entry.meUnreadMessageCount.count
            is GroupChannelEntry -> entry.meUnreadMessageCount.count
        }
}
