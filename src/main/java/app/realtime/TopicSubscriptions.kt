package app.realtime

/**
 * The destinations of the signed-in user that the websocket service subscribes to whenever a
 * session starts, each under its own subscription id. Topics of single items are subscribed by
 * the screens showing them.
 */
class TopicSubscriptions {

    /** Subscription id to destination. */
    val destinations: Map<String, String> = listOf(
        MessagingTopic.INSTANCE,
        UserTimelineItemCreatedTopic.INSTANCE,
        UserTimelineItemSharedTopic.INSTANCE
    ).withIndex().associate { (index, topic) -> "sub-$index" to topic.topic }
}
