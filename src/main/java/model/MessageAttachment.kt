package model

import ag.Contact
import app.entity.Message

/**
 * A chat message as the channel screen lists it, with the contact who wrote it.
 */
data class MessageAttachment(
    val message: Message,
    val author: Contact?
) {
    companion object {
        /**
         * Stands for "no message", e.g. after the last one of the list.
         */
        @JvmField
        val EMPTY = MessageAttachment(Message.DEFAULT, null)
    }
}
