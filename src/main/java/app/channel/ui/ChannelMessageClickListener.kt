package app.channel.ui

/** The chat screen as the message list sees it when a message is tapped. */
interface ChannelMessageClickListener
