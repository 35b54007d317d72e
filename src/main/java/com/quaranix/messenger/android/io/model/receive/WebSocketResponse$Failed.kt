/*
 * Payload-free singleton that carries only the FAILED event type.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.feed.model.TypedWebSocketResponse

@Keep object `WebSocketResponse$Failed` : TypedWebSocketResponse(WebSocketEventType.FAILED)
