package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep

/**
 * Opens a channel: a single channel has one other member and no name, a group channel a name.
 */
@Keep
data class CreateChannelRequest(
    val type: String,
    val memberIds: List<String>,
    val name: String? = null
)
