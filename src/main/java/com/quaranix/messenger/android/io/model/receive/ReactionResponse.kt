package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * One sender's reaction to a target: who reacted (id, display name, sender type, avatar) and with
 * which reaction.
 */
@Keep
data class ReactionResponse(
    val senderId: String,
    val name: String,
    val type: String,
    val reactionType: String? = null,
    val imageUrl: String? = null
)
