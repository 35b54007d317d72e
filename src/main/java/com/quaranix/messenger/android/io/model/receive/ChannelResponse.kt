package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * A chat channel as the backend sends it.
 */
@Keep
data class ChannelResponse(
    val id: String
)
