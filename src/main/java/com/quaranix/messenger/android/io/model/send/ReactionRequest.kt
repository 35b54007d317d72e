package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep

/**
 * A reaction given in the name of a sender (the user or a page the user acts for); a null
 * reactionType is a plain like.
 */
@Keep
data class ReactionRequest(
    val senderId: String,
    val reactionType: String?
)
