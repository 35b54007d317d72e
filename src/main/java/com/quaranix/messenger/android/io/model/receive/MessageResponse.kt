package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.entity.Message
import app.entity.MessageStatus

/**
 * A chat message as the backend sends it; contact is the id of its author.
 */
@Keep
data class MessageResponse(
    val id: String,
    val channelId: String,
    val message: String? = null,
    val created: Long,
    val contact: String? = null,
    val contactResponse: ContactResponse? = null,
    val updatedId: String? = null,
    val deleted: Boolean = false
) {
    /**
     * The message to store. Its local id is "-1", so MessageRepository.saveMessages gives it the
     * id of the stored message with the same server id, or a new one.
     */
    fun toMessage(): Message = Message(
        "-1", id, channelId, message, null, null, null, created, contact, updatedId,
        MessageStatus.DELIVERED, false, deleted
    )
}
