package channel

import model.MessageAttachment
import org.joda.time.LocalDate

/**
 * Where the chat list breaks a run of messages.
 */
object MessageGrouping {

    /**
     * Messages written on different days are separated, since a date header stands between them.
     */
    fun isSeparated(currentMessage: MessageAttachment, nextMessage: MessageAttachment): Boolean =
        LocalDate(currentMessage.message.created) != LocalDate(nextMessage.message.created)
}
