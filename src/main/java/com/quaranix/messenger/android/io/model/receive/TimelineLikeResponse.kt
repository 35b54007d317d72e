package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * The likes and reactions of one target after sender liked or reacted to it: created is true for
 * a new like, false for a removed one.
 */
@Keep
data class TimelineLikeResponse(
    val target: `WebSocketResponse$Target`,
    val sender: SenderItemResponse,
    val count: Int,
    val created: Boolean,
    val senderReaction: String? = null,
    val allReactionsByCount: List<SocialReactionCount> = emptyList()
)
