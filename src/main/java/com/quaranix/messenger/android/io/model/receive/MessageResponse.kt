package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.entity.Message
import app.entity.MessageStatus
import app.enumswitch.AttachmentTypeResolver
import com.quaranix.messenger.android.io.persistence.data.Attachment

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
    val deleted: Boolean = false,
    val attachments: List<AttachmentResponse> = emptyList()
) {
    /**
     * The message to store. Its local id is "-1", so MessageRepository.saveMessages gives it the
     * id of the stored message with the same server id, or a new one.
     */
    fun toMessage(): Message = Message(
        "-1", id, channelId, message, null, null, null, created, contact, updatedId,
        MessageStatus.DELIVERED, attachments.isNotEmpty(), deleted
    )

    /**
     * The files sent with the message, to store with it under new ids. The server keeps them, so each is fetched
     * from its downloadUrl and has no copy on this device.
     */
    fun toAttachments(): List<Attachment> = attachments.map { attachment ->
        Attachment(
            "-1", attachment.id, channelId, attachment.name, attachment.contentType,
            AttachmentTypeResolver.resolve(attachment.contentType ?: attachment.name.orEmpty()), attachment.length, created,
            null, attachment.downloadUrl, null, AttachmentStorage.UNKNOWN, true
        )
    }
}
