package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep

/**
 * A new comment on a post, article or file: its text and the uploaded files it carries, by the
 * ids the backend gave them.
 */
@Keep
data class CreateCommentRequest(
    val targetId: String,
    val message: String,
    val fileIds: List<String>
)
