package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * A timeline item was posted for the signed-in user; token is what it is loaded with.
 */
@Keep
data class WebSocketTimelineItemCreatedResponse(
    val id: String,
    val token: String? = null
)
