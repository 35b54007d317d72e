/*
 * Holds the edited comment carried by a WebSocket comment-updated event, decoded by Moshi.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.feed.model.TypedWebSocketResponse
import com.squareup.moshi.JsonClass

/**
 * Passes UPDATED to the superclass; content defaults to null when the field is absent.
 */
@Keep @JsonClass(generateAdapter = true) data class `WebSocketResponse$CommentWebSocketResponse$Updated`(
    val content: CommentResponse? = null,
) : TypedWebSocketResponse(WebSocketEventType.UPDATED) {
    // Uses the short event name
    override fun toString(): String = "Updated(content=$content)"
}
