package app.realtime

/**
 * One live subscription of a screen: the target whose updates it follows, the target's type and
 * subscription token as the backend sent them, and the socket topic they arrive on. Screens keep
 * their observers by this key, so a target is observed once however often it is shown.
 */
data class CommentSubscriptionKey(
    val targetId: String,
    val targetType: String?,
    val token: String?,
    val socketTopic: SocketTopic
) : SocketTopic() {

    override fun getTopic(): String = socketTopic.topic
}
