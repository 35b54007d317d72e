package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.enumswitch.AttachmentTypeResolver
import com.quaranix.messenger.android.io.persistence.data.Attachment

/**
 * A file attached to a timeline item, as the server lists it.
 */
@Keep
data class AttachmentResponse(
    val id: String,
    val name: String? = null,
    val contentType: String? = null,
    val length: Long = 0L,
    val downloadUrl: String? = null
) {

    /**
     * The stored attachment of the item [itemId], under [attachmentId]. The server keeps the file,
     * so it is fetched from [downloadUrl] and has no copy on this device.
     */
    fun toAttachment(itemId: String, attachmentId: String): Attachment = Attachment(
        attachmentId,
        id,
        itemId,
        null,
        contentType,
        AttachmentTypeResolver.resolve(contentType ?: name.orEmpty()),
        length,
        0L,
        name,
        downloadUrl,
        null,
        AttachmentStorage.UNKNOWN,
        true
    )
}
