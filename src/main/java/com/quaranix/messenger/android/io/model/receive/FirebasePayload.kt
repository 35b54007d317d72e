package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * The data of a push notification. An unknown event type reads as null, and target and
 * affectedObjects are null when the notification does not carry them.
 */
@Keep
data class FirebasePayload(
    val eventType: EventType?,
    val target: Target?,
    val affectedObjects: List<Target>?
)
