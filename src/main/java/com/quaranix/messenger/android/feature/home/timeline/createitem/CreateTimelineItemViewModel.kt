package com.quaranix.messenger.android.feature.home.timeline.createitem

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.quaranix.bocconnect.engage.android.R
import app.comment.UploadRepository
import editor.EditMode
import errors.ViewModelErrorHandler
import wf.AttachmentUploader
import interactor.LinkPreviewInteractor
import kotlinx.coroutines.Job
import androidx.lifecycle.map
import translations.TranslationsRepository
import app.realtime.FileUploader
import app.links.AnalyticsTracker
import app.links.FileHelper
import app.links.SingleEventLiveData
import app.links.Uniqizer
import app.home.ResolvedAttachments
import kotlin.coroutines.CoroutineContext

class CreateTimelineItemViewModel(
    private val timelineInteractor: AttachmentUploader,
    private val viewModelErrorHandler: ViewModelErrorHandler,
    coroutineCtx: CoroutineContext,
    fileUploader: FileUploader,
    private val attachmentDaoWrapper: UploadRepository,
    uniqizer: Uniqizer,
    private val linkPreviewInteractor: LinkPreviewInteractor,
    private val mixpanelManager: AnalyticsTracker,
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
    private var loadJob: Job? = null

    /**
     * Starts as an empty list rather than null, so attachmentCount emits 0 before anything is
     * attached.
     */
    val attachmentsState = MutableLiveData<List<Any>>().apply { value = listOf() }

    /**
     * Follows attachmentsState; three attachments give a count of 3.
     */
    val attachmentCount = attachmentsState.map { it.size }

    val selectedAttachments = mutableSetOf<Any>()

    /**
     * Both strings are resolved once, when the view model is built.
     */
    val failedMessage = getString(R.string.timeline_create_item_failed)

    val shareSomethingMessage = getString(R.string.timeline_share_something)
}
