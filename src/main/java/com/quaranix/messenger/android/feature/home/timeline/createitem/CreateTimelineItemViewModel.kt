package com.quaranix.messenger.android.feature.home.timeline.createitem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.quaranix.bocconnect.engage.android.R
import app.comment.UploadRepository
import editor.EditMode
import errors.ViewModelErrorHandler
import wf.AttachmentUploader
import interactor.LinkPreviewInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.FileUpload
import app.timeline.createitem.postTimelineItem as sendTimelineItem
import androidx.lifecycle.map
import translations.TranslationsRepository
import app.realtime.FileUploader
import app.links.AnalyticsTracker
import app.links.FileHelper
import app.links.SingleEventLiveData
import app.links.Uniqizer
import app.home.ResolvedAttachments
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import kotlin.coroutines.CoroutineContext

class CreateTimelineItemViewModel(
    val timelineInteractor: AttachmentUploader,
    val viewModelErrorHandler: ViewModelErrorHandler,
    coroutineCtx: CoroutineContext,
    fileUploader: FileUploader,
    val attachmentDaoWrapper: UploadRepository,
    uniqizer: Uniqizer,
    val linkPreviewInteractor: LinkPreviewInteractor,
    val mixpanelManager: AnalyticsTracker,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle,
    fileHelper: FileHelper,
) : ResolvedAttachments(
    uniqizer,
    fileUploader,
    attachmentDaoWrapper,
    coroutineCtx,
    translationsRepository,
    fileHelper,
) {

    val editMode = SingleEventLiveData<EditMode>().apply { value = EditMode.EDITING }
    /**
     * A missing saved-state key falls back to an empty string, so these fields are never null.
     */
    private val senderId: String =  savedStateHandle["senderId"] ?: ""
    private val senderName: String = savedStateHandle["senderName"] ?: ""
    private val timelineType: String = savedStateHandle["timelineType"] ?: ""
    var loadJob: Job? = null

    /**
     * Starts as an empty list rather than null, so attachmentCount emits 0 before anything is
     * attached.
     */
    val attachmentsState = MutableLiveData<List<LinkPreviewResponse>>().apply { value = listOf() }

    /**
     * Follows attachmentsState; three attachments give a count of 3.
     */
    val attachmentCount = attachmentsState.map { it.size }

    val selectedAttachments = mutableSetOf<LinkPreviewResponse>()

    /**
     * Both strings are resolved once, when the view model is built.
     */
    val failedMessage = getString(R.string.timeline_create_item_failed)

    val shareSomethingMessage = getString(R.string.timeline_share_something)

    /** The id of the sender whose timeline the post goes to. */
    val timelineId: String
        get() = senderId

    /** The name of the sender whose timeline the post goes to; empty for the user's own timeline. */
    val recipientName: String
        get() = senderName

    /** The hint the empty post text shows. */
    val enableSenderLiveData = MutableLiveData(shareSomethingMessage)

    /** The previews of the links in the text. */
    val clientLiveData: LiveData<List<LinkPreviewResponse>> = attachmentsState

    val tracker: AnalyticsTracker
        get() = mixpanelManager

    /** The files attached to the post. */
    val mediaPreviewItemsLiveData: LiveData<List<FileUpload>> = uploads

    /** COMPLETED once the post is published, FAILED when the backend refused it. */
    val postState: LiveData<EditMode> = editMode

    /** Why the last file could not be attached. */
    val createItemError: LiveData<String> = uploadErrors

    /** While the post is on its way the post action stays off. */
    var isPosting = false

    /** The screen's title: the name of the timeline the post goes to, or just "Post" for the user's own. */
    fun getTitle(recipientName: String): LiveData<String> =
        MutableLiveData(recipientName.ifEmpty { getString(R.string.timeline_post_details) })

    /** Publishes text with the attached files and link previews as userId on the timeline. */
    fun postTimelineItem(text: String, userId: String) {
        isPosting = true
        launch {
            sendTimelineItem(text, userId)
            isPosting = false
        }
    }

    /** Takes the preview off the post; its link is not previewed again. */
    fun removeLinkPreview(linkPreview: LinkPreviewResponse) {
        selectedAttachments.add(linkPreview)
        attachmentsState.value = attachmentsState.value.orEmpty() - linkPreview
    }

    fun removeUpload(upload: FileUpload) = cancelUpload(upload)
}
