package app.data

import ag.Contact
import app.entity.ChannelMember
import app.entity.MessageCreator

/**
 * A stored channel with the contacts of all its members, the current user included, and the
 * current user's own membership (null once the user has left the channel).
 */
data class ChannelWithContacts(
    val channel: MessageCreator,
    val contacts: List<Contact>,
    val membership: ChannelMember?
)
