package com.quaranix.messenger.android.io.model.receive

/**
 * What happened to the item a typed websocket response is about. NULL stands for responses that
 * carry a new state rather than an event, such as like counts.
 */
enum class WebSocketEventType {
    NULL,
    CREATED,
    UPDATED,
    DELETED,
    REPORTED,
    PROCESSING,
    FAILED
}
