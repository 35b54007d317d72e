package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * The likes of an item: their number, whether and how the signed-in user reacted, and the count of
 * each reaction. A new instance stands for an item nobody has liked.
 */
@Keep
data class LikeCountResponse(
    val count: Int = 0,
    val likedBySender: Boolean = false,
    val senderReaction: String? = null,
    val allReactionsByCount: List<SocialReactionCount>? = null
)
