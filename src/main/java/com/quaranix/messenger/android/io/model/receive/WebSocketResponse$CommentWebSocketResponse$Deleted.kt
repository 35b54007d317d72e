/*
 * Models a WebSocket comment-deleted event whose payload is a plain string, decoded by Moshi.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.feed.model.TypedWebSocketResponse
import com.squareup.moshi.JsonClass

/**
 * Passes DELETED to the superclass; content defaults to null when the JSON lacks it.
 */
@Keep @JsonClass(generateAdapter = true) data class `WebSocketResponse$CommentWebSocketResponse$Deleted`(
    val content: String? = null,
) : TypedWebSocketResponse(WebSocketEventType.DELETED) {
    // Uses the short event name
    override fun toString(): String = "Deleted(content=$content)"
}
