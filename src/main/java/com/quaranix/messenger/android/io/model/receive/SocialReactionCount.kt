package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * How many people gave one reaction.
 */
@Keep
data class SocialReactionCount(
    val reaction: String,
    val count: Int
)
