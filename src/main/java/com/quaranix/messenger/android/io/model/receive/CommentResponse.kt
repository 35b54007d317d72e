package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * A comment as the backend sends it.
 */
@Keep
data class CommentResponse(
    val id: String
)
