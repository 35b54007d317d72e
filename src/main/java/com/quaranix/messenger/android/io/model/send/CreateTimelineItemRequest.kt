package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep

/**
 * A new post by authorId on the timelines of recipientIds (none for the author's own), with its text and the
 * uploaded files it carries.
 */
@Keep
data class CreateTimelineItemRequest(
    val authorId: String,
    val recipientIds: List<String>,
    val text: String,
    val attachments: List<TimelineAttachmentRequest>,
)

/**
 * A file of a new post, by the id the backend gave its upload; type is "image" or "file".
 */
@Keep
data class TimelineAttachmentRequest(
    val fileId: String,
    val type: String,
)
