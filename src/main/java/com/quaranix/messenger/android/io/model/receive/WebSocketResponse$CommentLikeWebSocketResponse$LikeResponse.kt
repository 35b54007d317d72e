/*
 * Describes a like on a comment, received over the WebSocket and decoded by Moshi into an optional
 * timeline like payload.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.feed.model.TypedWebSocketResponse
import com.squareup.moshi.JsonClass

/**
 * The superclass gets the NULL event type, not a specific one, and content defaults to null when
 * the JSON omits it.
 */
@Keep @JsonClass(generateAdapter = true) data class `WebSocketResponse$CommentLikeWebSocketResponse$LikeResponse`(
    val content: TimelineLikeResponse? = null,
) : TypedWebSocketResponse(WebSocketEventType.NULL) {
    // Uses the short event name
    override fun toString(): String = "LikeResponse(content=$content)"
}
