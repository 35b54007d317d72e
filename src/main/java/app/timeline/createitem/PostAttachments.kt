package app.timeline.createitem

import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemViewModel
import com.quaranix.messenger.android.io.model.send.TimelineAttachmentRequest
import model.FileUpload

/**
 * The uploaded files that are attached to this post, as the post request names them. Uploads of
 * other screens and files still uploading are left out.
 */
fun CreateTimelineItemViewModel.sanitizeAttachments(uploadedFiles: List<FileUpload>): List<TimelineAttachmentRequest> {
    val attachedIds = uploads.value.orEmpty().map { it.id }
    return uploadedFiles.filter { it.id in attachedIds && it.serverUid != null }.map {
        TimelineAttachmentRequest(it.serverUid, if (it.contentType?.startsWith("image/") == true) "image" else "file")
    }
}
