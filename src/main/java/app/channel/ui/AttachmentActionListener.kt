package app.channel.ui

/** The chat screen as the message list sees it when an attachment action is picked. */
interface AttachmentActionListener
