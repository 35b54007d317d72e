/*
 * Wraps the timeline-item-updated payload of a WebSocket event, decoded from JSON by Moshi.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.feed.model.TypedWebSocketResponse
import com.squareup.moshi.JsonClass

/**
 * content has no default value, so Kotlin constructor calls must always supply it; UPDATED goes to
 * the superclass.
 */
@Keep @JsonClass(generateAdapter = true) data class `WebSocketResponse$TimelineLikeWebSocketResponse$UpdatedResponse`(
    val content: WebSocketTimelineItemUpdatedResponse?,
) : TypedWebSocketResponse(WebSocketEventType.UPDATED) {
    // Uses the short event name
    override fun toString(): String = "UpdatedResponse(content=$content)"
}
