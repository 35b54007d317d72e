package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.io.model.AttachmentType
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage

/**
 * A file of a sender's file library, shown like a chat attachment. The sender owns the file the way
 * a chat owns a message's files, so it goes where the chat's id goes; the library keeps the file
 * itself, so it counts as available. The library serves no separate preview or rendition and no
 * original or thumbnail size: previewId, renditionId, originalPayloadSize and thumbnailSize are
 * not kept.
 */
@Suppress("UNUSED_PARAMETER")
fun Attachment(
    id: String,
    previewId: String?,
    senderId: String,
    fileName: String?,
    mimeType: String?,
    type: AttachmentType,
    payloadSize: Long,
    originalPayloadSize: Long,
    thumbnailSize: Long,
    previewUrl: String?,
    url: String?,
    renditionId: String?,
    storage: AttachmentStorage
) = Attachment(
    id, null, senderId, fileName, mimeType, type, payloadSize, 0L, null, url, null, storage, true, previewUrl
)
