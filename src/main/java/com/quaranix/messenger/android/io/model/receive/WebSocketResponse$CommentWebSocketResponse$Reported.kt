/*
 * Models a WebSocket comment-reported event whose payload is a plain string, decoded by Moshi.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.feed.model.TypedWebSocketResponse
import com.squareup.moshi.JsonClass

/**
 * Passes REPORTED to the superclass; content defaults to null when the JSON lacks it.
 */
@Keep @JsonClass(generateAdapter = true) data class `WebSocketResponse$CommentWebSocketResponse$Reported`(
    val content: String? = null,
) : TypedWebSocketResponse(WebSocketEventType.REPORTED) {
    // Uses the short event name
    override fun toString(): String = "Reported(content=$content)"
}
