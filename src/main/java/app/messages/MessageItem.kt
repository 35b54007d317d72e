package app.messages

import app.entity.Message

/** One message of a channel as the chat screen shows it and replies to it. */
data class MessageItem(val message: Message)
