package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * The number of messages in a channel that the signed-in user has not read yet.
 */
@Keep
data class WebSocketChannelStatusUpdatedContentResponse(
    val channelId: String,
    val unreadCount: Int
)
