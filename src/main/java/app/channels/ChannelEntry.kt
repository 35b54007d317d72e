package app.channels

import ag.Contact
import app.entity.MessageCreator
import app.entity.UnreadMessageCount
import app.model.ChannelPin
import app.model.LastMessage

/**
 * A channel as one row of the channel list.
 */
sealed class ChannelEntry {
    abstract val channel: MessageCreator
}

/**
 * A channel of two people, shown under the other person.
 */
class SingleChannelEntry(
    override val channel: MessageCreator,
    val channelPinned: ChannelPin,
    val contact: Contact,
    val lastMessageContact: Contact,
    val lastMessage: LastMessage,
    val meUnreadMessageCount: UnreadMessageCount
) : ChannelEntry()

/**
 * A group channel, shown under its own name.
 */
class GroupChannelEntry : ChannelEntry() {
    override var channel: MessageCreator = MessageCreator.EMPTY
    var lastMessage: LastMessage = LastMessage.EMPTY
    var meUnreadMessageCount: UnreadMessageCount = UnreadMessageCount.EMPTY
    var channelPinned: ChannelPin = ChannelPin.EMPTY
    var lastMessageContact: Contact = Contact.EMPTY
}
