package app.messages

/** The chat screen as the message list sees it when the user replies to a message. */
interface ChatBoxReplyListener
