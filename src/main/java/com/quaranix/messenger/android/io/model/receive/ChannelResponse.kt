package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.entity.MessageCreator
import com.quaranix.messenger.android.io.persistence.data.ChannelType

/**
 * A chat channel as the backend sends it.
 */
@Keep
data class ChannelResponse(
    val id: String,
    val type: ChannelType = ChannelType.SINGLE,
    val name: String? = null,
    val sortKey: Long? = null,
    val lastActivity: Long? = null,
    val lastMessage: MessageResponse? = null,
    val members: List<NestedUser>? = null,
    val muted: Boolean? = null,
    val archived: Boolean? = null
) {
    /**
     * A member of the channel with the member's own view of it.
     */
    @Keep
    data class NestedUser(
        @JvmField val contact: ContactResponse,
        @JvmField val isAdmin: Boolean? = null,
        @JvmField val isActive: Boolean? = null,
        @JvmField val unreadCount: Long = 0L
    )

    /**
     * The channel row to store. A single channel has no name of its own, so it takes the display
     * name of the member who is not the current user.
     */
    fun toChannel(currentUserId: String?): MessageCreator {
        val memberContacts = members.orEmpty().map { it.contact }
        val channelName = if (type == ChannelType.SINGLE) {
            memberContacts.firstOrNull { it.id != currentUserId }?.displayName ?: name
        } else {
            name
        }
        return MessageCreator(
            id, type, channelName, sortKey, lastActivity ?: 0L, lastMessage?.id,
            memberContacts.map { it.id }, muted, archived
        )
    }
}
