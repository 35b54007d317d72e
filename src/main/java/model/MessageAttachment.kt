package model

import ag.Contact
import app.entity.Message
import com.quaranix.messenger.android.io.persistence.data.Attachment

/**
 * A chat message as the channel screen lists it, with the contact who wrote it and the files sent with it.
 */
data class MessageAttachment(
    val message: Message,
    val author: Contact?,
    val attachments: List<Attachment> = emptyList()
) {
    companion object {
        /**
         * Stands for "no message", e.g. after the last one of the list.
         */
        @JvmField
        val EMPTY = MessageAttachment(Message.DEFAULT, null)
    }
}
