package app.realtime

import app.comment.MessageRepository
import com.quaranix.messenger.android.io.model.receive.MessageResponse

/**
 * Stores the messages that arrive over the websocket, so the open screens show them at once.
 */
class SocketEventHandler(private val messageRepository: MessageRepository) {

    /**
     * A message the device already has under the same server id is replaced, with the files sent with it.
     */
    fun messageCreated(message: MessageResponse) {
        messageRepository.saveMessagesWithAttachments(emptyList(), mapOf(message.toMessage() to message.toAttachments()))
    }
}
