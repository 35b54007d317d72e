/*
 * Wraps the timeline-item-created payload of a WebSocket event, decoded from JSON by Moshi.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.feed.model.TypedWebSocketResponse
import com.squareup.moshi.JsonClass

/**
 * Unlike most siblings, content has no default value, so every Kotlin constructor call must pass
 * it; the superclass gets NULL.
 */
@Keep @JsonClass(generateAdapter = true) data class `WebSocketResponse$TimelineLikeWebSocketResponse$ItemCreated`(
    val content: WebSocketTimelineItemCreatedResponse?,
) : TypedWebSocketResponse(WebSocketEventType.NULL) {
    // Uses the short event name
    override fun toString(): String = "ItemCreated(content=$content)"
}
