package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * A timeline item was edited; its new content is loaded by id.
 */
@Keep
data class WebSocketTimelineItemUpdatedResponse(
    val id: String
)
