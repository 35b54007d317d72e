/*
 * Holds the comment carried by a WebSocket comment-created event, decoded from JSON by Moshi.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.feed.model.TypedWebSocketResponse
import com.squareup.moshi.JsonClass

/**
 * Passes CREATED to the superclass as its event type; content defaults to null when the field is
 * absent.
 */
@Keep @JsonClass(generateAdapter = true) data class `WebSocketResponse$CommentWebSocketResponse$Created`(
    val content: CommentResponse? = null,
) : TypedWebSocketResponse(WebSocketEventType.CREATED) {
    // Uses the short event name
    override fun toString(): String = "Created(content=$content)"
}
