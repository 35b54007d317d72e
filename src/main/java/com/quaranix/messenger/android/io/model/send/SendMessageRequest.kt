package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep

/**
 * A message written in a channel: its text and the uploaded files it carries, by the ids the
 * backend gave them.
 */
@Keep
data class SendMessageRequest(
    val message: String,
    val fileIds: List<String> = emptyList()
)
