/*
 * Turns a raw websocket message string into a typed response. It first decodes the message as
 * WebSocketBaseResponse to read its route, then picks a specific Moshi adapter from the route's
 * key type and, for messaging, comment and timeline item routes, also from the event. Each adapter
 * parses the same string again, so the base adapter can run up to three times per message. Unknown
 * events under a known route fall back to the base response, a missing route gives null, and a
 * route no check covers throws.
 */
package com.quaranix.messenger.android.io.adapter

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.model.receive.WebSocketBaseResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelLeaveResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelUpdatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketMessageCreatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketNotificationResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketPreviewStatusResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import com.squareup.moshi.JsonAdapter
import app.feed.model.CommentKey
import app.feed.model.LikeCommentKey
import app.feed.model.LikeFileKey
import app.feed.model.MessagingKey
import app.feed.model.NotificationKey
import app.feed.model.PreviewStatusKey
import app.feed.model.ReactionCommentKey
import app.feed.model.ReactionFileKey
import app.feed.model.SocialReactionKey
import socket.SocketEvent
import app.feed.model.TimelineItemCreatedKey
import app.feed.model.TimelineItemSharedKey
import app.feed.model.TimelineLikeKey

/**
 * Each constructor argument is a Moshi adapter for one response type; the class holds no other
 * state.
 */
@Keep
internal class SocketAdapter(
    private val baseBaseResponseAdapter: JsonAdapter<WebSocketBaseResponse>,
    private val messageCreatedAdapter: JsonAdapter<WebSocketMessageCreatedResponse>,
    private val channelStatusUpdatedAdapter: JsonAdapter<WebSocketChannelStatusUpdatedResponse>,
    private val channelUpdatedAdapter: JsonAdapter<WebSocketChannelUpdatedResponse>,
    private val channelLeaveAdapter: JsonAdapter<WebSocketChannelLeaveResponse>,
    private val previewStatusAdapter: JsonAdapter<WebSocketPreviewStatusResponse>,
    private val commentCreatedAdapter: JsonAdapter<WebSocketResponse.CommentWebSocketResponse.Created>,
    private val commentUpdatedAdapter: JsonAdapter<WebSocketResponse.CommentWebSocketResponse.Updated>,
    private val commentDeletedAdapter: JsonAdapter<WebSocketResponse.CommentWebSocketResponse.Deleted>,
    private val commentReportedAdapter: JsonAdapter<WebSocketResponse.CommentWebSocketResponse.Reported>,
    private val timelineLikeAdapter: JsonAdapter<WebSocketResponse.TimelineLikeWebSocketResponse.LikeResponse>,
    private val commentLikeAdapter: JsonAdapter<WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse>,
    private val timelineItemUpdatedAdapter: JsonAdapter<WebSocketResponse.TimelineLikeWebSocketResponse.UpdatedResponse>,
    private val timelineItemDeletedAdapter: JsonAdapter<WebSocketResponse.TimelineLikeWebSocketResponse.ItemDeletedResponse>,
    private val timelineItemReportedAdapter: JsonAdapter<WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse>,
    private val notificationAdapter: JsonAdapter<WebSocketNotificationResponse>,
    private val timelineItemCreatedAdapter: JsonAdapter<WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated>,
    private val fileLikeAdapter: JsonAdapter<WebSocketResponse.FileLikeWebSocketResponse.LikeResponse>
) {

    fun fromJson(json: String): Any? {
        // Only the route is kept here; branches that need the event parse the string again.
        // Malformed JSON makes the Moshi call throw out of this method.
        val event = baseBaseResponseAdapter.fromJson(json)?.route

        return when {
            // The two MessagingKey routes are compared with ==, while every other route is matched
            // by its type with is, so keys carrying the raw route string match whatever that
            // string is.
            event == MessagingKey.messaging -> {
                when (baseBaseResponseAdapter.fromJson(json)?.event) {
                    // Both created events share one adapter, so the unread count variant also
                    // decodes to WebSocketMessageCreatedResponse.
                    SocketEvent.MessageCreated, SocketEvent.MessageCreatedWithUnreadCount -> {
                        messageCreatedAdapter.fromJson(json)
                    }
                    SocketEvent.ChannelStatusUpdated -> {
                        channelStatusUpdatedAdapter.fromJson(json)
                    }
                    SocketEvent.ChannelUpdated -> {
                        channelUpdatedAdapter.fromJson(json)
                    }
                    SocketEvent.ChannelLeave -> {
                        channelLeaveAdapter.fromJson(json)
                    }
                    // A missing or null event yields null, while an event not listed above falls
                    // back to the base response.
                    null -> {
                        null
                    }
                    else -> {
                        baseBaseResponseAdapter.fromJson(json)
                    }
                }
            }
            event is PreviewStatusKey -> {
                previewStatusAdapter.fromJson(json)
            }
            event is CommentKey -> {
                when (baseBaseResponseAdapter.fromJson(json)?.event) {
                    SocketEvent.CommentCreated -> {
                        commentCreatedAdapter.fromJson(json)
                    }
                    SocketEvent.CommentUpdated -> {
                        commentUpdatedAdapter.fromJson(json)
                    }
                    SocketEvent.CommentDeleted -> {
                        commentDeletedAdapter.fromJson(json)
                    }
                    SocketEvent.CommentReported -> {
                        commentReportedAdapter.fromJson(json)
                    }
                    null -> {
                        null
                    }
                    else -> {
                        baseBaseResponseAdapter.fromJson(json)
                    }
                }
            }
            // Likes and reactions on the same kind of target share one adapter: timeline likes and
            // social reactions use the timeline like response, comment ones the comment like
            // response, and file ones the file like response.
            event is TimelineLikeKey -> {
                timelineLikeAdapter.fromJson(json)
            }
            event is SocialReactionKey -> {
                timelineLikeAdapter.fromJson(json)
            }
            event is LikeCommentKey -> {
                commentLikeAdapter.fromJson(json)
            }
            event is ReactionCommentKey -> {
                commentLikeAdapter.fromJson(json)
            }
            event is LikeFileKey -> {
                fileLikeAdapter.fromJson(json)
            }
            event is ReactionFileKey -> {
                fileLikeAdapter.fromJson(json)
            }
            event is TimelineItemCreatedKey -> {
                timelineItemCreatedAdapter.fromJson(json)
            }
            event is TimelineItemSharedKey -> {
                // The shared event builds an empty ItemShared without reading the JSON body, so
                // any payload is dropped.
                WebSocketResponse.TimelineLikeWebSocketResponse.ItemShared()
            }
            // Example: route "timeline.item" with event CommentDeleted yields a timeline
            // ItemDeletedResponse, not a comment one. Here a null event falls to else and returns
            // the base response rather than null.
            event == MessagingKey.timelineItem -> {
                // Timeline items share the updated, deleted and reported events with comments
                when (baseBaseResponseAdapter.fromJson(json)?.event) {
                    SocketEvent.CommentUpdated -> {
                        timelineItemUpdatedAdapter.fromJson(json)
                    }
                    SocketEvent.CommentDeleted -> {
                        timelineItemDeletedAdapter.fromJson(json)
                    }
                    SocketEvent.CommentReported -> {
                        timelineItemReportedAdapter.fromJson(json)
                    }
                    else -> {
                        baseBaseResponseAdapter.fromJson(json)
                    }
                }
            }
            event is NotificationKey -> {
                notificationAdapter.fromJson(json)
            }
            // Reached only after every key check above failed; any other non-null EventKey throws
            // NoWhenBranchMatchedException out of this method.
            event == null -> null
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
