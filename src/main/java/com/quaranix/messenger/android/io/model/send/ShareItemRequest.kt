package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep

/**
 * Shares a post with the recipients named by their ids, with the message the sharer wrote.
 */
@Keep
data class ShareItemRequest(
    val recipientIds: List<String>,
    val message: String
)
