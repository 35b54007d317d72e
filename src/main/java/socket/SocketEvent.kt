package socket

/**
 * The event a websocket frame reports, by the name the backend sends in its "event" field.
 * Comments and timeline items share the created, updated, deleted and reported events.
 */
enum class SocketEvent(val eventName: String) {
    MessageCreated("messageCreated"),
    MessageCreatedWithUnreadCount("messageCreatedWithUnreadCount"),
    ChannelStatusUpdated("channelStatusUpdated"),
    ChannelUpdated("channelUpdated"),
    ChannelLeave("channelLeave"),
    CommentCreated("created"),
    CommentUpdated("updated"),
    CommentDeleted("deleted"),
    CommentReported("reported");

    /**
     * Finds an event by its name; an unknown name throws IllegalArgumentException.
     */
    object index {
        fun lookup(eventName: String): SocketEvent =
            entries.firstOrNull { it.eventName == eventName }
                ?: throw IllegalArgumentException("Unknown socket event: $eventName")
    }
}
