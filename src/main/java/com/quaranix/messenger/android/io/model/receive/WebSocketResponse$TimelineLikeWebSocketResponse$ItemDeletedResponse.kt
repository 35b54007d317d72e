/*
 * Models a WebSocket timeline-item deletion event whose payload is a plain string.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.feed.model.TypedWebSocketResponse
import com.squareup.moshi.JsonClass

/**
 * content has no default value, so Kotlin callers must pass it explicitly; DELETED is passed to
 * the superclass.
 */
@Keep @JsonClass(generateAdapter = true) data class `WebSocketResponse$TimelineLikeWebSocketResponse$ItemDeletedResponse`(
    val content: String?,
) : TypedWebSocketResponse(WebSocketEventType.DELETED) {
    // Uses the short event name
    override fun toString(): String = "ItemDeletedResponse(content=$content)"
}
