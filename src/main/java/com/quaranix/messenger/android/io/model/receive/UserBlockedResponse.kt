package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * How long a blocked account stays blocked, split into hours, minutes and seconds.
 */
@Keep
data class UserBlockedResponse(
    val blockedHours: Long,
    val blockedMinutes: Long,
    val blockedSeconds: Long
)
