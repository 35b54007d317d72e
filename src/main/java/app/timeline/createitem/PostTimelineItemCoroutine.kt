/*
 * Posts the view model's draft to its timeline. Uploaded files are sanitized into attachments,
 * sent with the session and draft ids through the timeline interactor, and reported to the
 * tracking manager when the item is created; editMode ends as COMPLETED or FAILED.
 */
package app.timeline.createitem

import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemViewModel
import editor.EditMode as MessagingItemMarginRule

suspend fun CreateTimelineItemViewModel.postTimelineItem(
    sessionId: String,
    draftId: String,
) {
    try {
        val uploadedFiles = attachmentDaoWrapper.getUploadedFiles()

        val attachments = sanitizeAttachments(uploadedFiles)
        val attachmentTypes = ArrayList<String>()
        val it = attachments.iterator()
        while (it.hasNext()) {
            attachmentTypes.add(it.next().type)
        }
        // The list's toString gives a bracketed, comma-separated form such as [image, video],
        // which is passed to the tracking call.
        val joinToString = attachmentTypes.toString()
        val retVal =
            timelineInteractor.createItem(
                sessionId,
                listOf(timelineId),
                draftId,
                attachments,
                attachmentCount.value,
            )
        // A successful response with no body still ends as COMPLETED, only without tracking.
        if (retVal != null) {
            if (retVal.rawResponse.isSuccessful) {
                retVal.body?.toTimelineItem()?.let { timelineItem ->
                    mixpanelManager.trackTimelinePostCreated(
                        timelineItem.id,
                        timelineId,
                        timelineItem.author?.getTypeName().orEmpty(),
                        joinToString,
                        attachments.size.toString()
                    )
                }
                editMode.value = MessagingItemMarginRule.COMPLETED
                return
            }
        }
        editMode.value = MessagingItemMarginRule.FAILED
    } catch (th: Throwable) {
        // A thrown error goes to the error handler and leaves editMode unchanged.
        viewModelErrorHandler.handleError(th)
    }
}
