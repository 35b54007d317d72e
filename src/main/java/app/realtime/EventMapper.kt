package app.realtime

import app.entity.UnreadMessageCount
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedContentResponse

/**
 * Turns the payloads of channel events into the rows they change.
 */
class EventMapper {

    /**
     * Unread counts are stored per channel and user; userId is the signed-in user the event is for.
     */
    fun toUnreadMessageCount(content: WebSocketChannelStatusUpdatedContentResponse, userId: String): UnreadMessageCount =
        UnreadMessageCount(content.unreadCount.toLong(), content.channelId, userId)
}
