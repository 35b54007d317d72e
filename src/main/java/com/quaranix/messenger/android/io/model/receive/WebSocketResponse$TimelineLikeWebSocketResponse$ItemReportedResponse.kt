/*
 * Models a WebSocket timeline-item report event whose payload is a plain string, decoded by Moshi.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.feed.model.TypedWebSocketResponse
import com.squareup.moshi.JsonClass

/**
 * Passes REPORTED to the superclass; content defaults to null, so the class can be built with no
 * arguments.
 */
@Keep @JsonClass(generateAdapter = true) data class `WebSocketResponse$TimelineLikeWebSocketResponse$ItemReportedResponse`(
    val content: String? = null,
) : TypedWebSocketResponse(WebSocketEventType.REPORTED) {
    // Uses the short event name
    override fun toString(): String = "ItemReportedResponse(content=$content)"
}
