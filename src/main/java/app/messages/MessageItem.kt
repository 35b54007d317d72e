package app.messages

import app.bubble.BubbleSide
import app.contacts.ListItem
import app.entity.Message
import com.quaranix.messenger.android.io.persistence.data.Attachment

/**
 * One message of a channel as the chat screen shows it and replies to it; a row that shows one of
 * its files has the [attachment] and the side its bubble stands on.
 */
data class MessageItem(
    val message: Message,
    val attachment: Attachment? = null,
    val alignment: BubbleSide? = null
) : ListItem() {

    override fun getKey(): Any = message.id
}
