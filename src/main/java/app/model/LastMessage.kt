package app.model

import app.entity.Message

/**
 * The newest message of a channel, as the channel list previews it.
 */
data class LastMessage(val message: Message) {
    companion object {
        /** The channel has no message yet. */
        @JvmField
        val EMPTY = LastMessage(Message.DEFAULT)
    }
}
