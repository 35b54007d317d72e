package app.model

import app.channels.ChannelEntry
import app.contacts.ListItem

/**
 * A row of the channel list; rows of the same channel count as the same row.
 */
data class ChannelListItem(val entry: ChannelEntry) : ListItem() {
    override fun getKey(): Any = entry.channel.id
}
