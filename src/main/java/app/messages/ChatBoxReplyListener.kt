package app.messages

/** The chat screen as the message list sees it when the user replies to a message. */
interface ChatBoxReplyListener {

    /** The user starts a reply to [message]: the chat box shows it until the reply is sent or dropped. */
    fun replyTo(message: MessageItem)
}
