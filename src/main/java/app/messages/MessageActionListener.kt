package app.messages

/** The chat screen as the message list sees it when an action is picked for a message. */
interface MessageActionListener
