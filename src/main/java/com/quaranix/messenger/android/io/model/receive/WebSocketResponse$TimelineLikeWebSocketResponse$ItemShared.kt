/*
 * Models a WebSocket timeline-item share event whose payload is a plain string.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.feed.model.TypedWebSocketResponse
import com.squareup.moshi.JsonClass

/**
 * Passes the NULL event type to the superclass; content defaults to null when absent.
 */
@Keep @JsonClass(generateAdapter = true) data class `WebSocketResponse$TimelineLikeWebSocketResponse$ItemShared`(
    val content: String? = null,
) : TypedWebSocketResponse(WebSocketEventType.NULL) {
    // Uses the short event name
    override fun toString(): String = "ItemShared(content=$content)"
}
