/*
 * Payload-free singleton carrying only the PROCESSING event type; as an object, every use shares
 * one instance.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.feed.model.TypedWebSocketResponse

@Keep object `WebSocketResponse$Processing` : TypedWebSocketResponse(WebSocketEventType.PROCESSING)
