package app.channels

import ag.Contact
import app.entity.MessageCreator
import app.entity.UnreadMessageCount
import app.model.ChannelPin
import app.model.LastMessage

/**
 * A channel together with what the channel list shows of it; parts that are not stored are null.
 * contact is the other member of a single channel.
 */
data class ChannelData(
    val channel: MessageCreator,
    val channelPinned: ChannelPin?,
    val contact: Contact?,
    val lastMessageContact: Contact?,
    val lastMessage: LastMessage?,
    val meUnreadMessageCount: UnreadMessageCount?
)
