package app.manager

import app.links.SessionInfo

/**
 * Knows which channel the user has open; SessionLifecycleObserver keeps its id in the session info.
 */
class ChannelManager(private val activeChannel: SessionInfo) {
    fun isOpen(channelId: String): Boolean = activeChannel.label == channelId
}
