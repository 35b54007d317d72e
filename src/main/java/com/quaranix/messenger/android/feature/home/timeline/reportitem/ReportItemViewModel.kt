/*
 * Sends a user's report on a timeline item or a comment and publishes the outcome as LiveData. The
 * target's id and type come from the saved state handle. The coroutine scope joins the given
 * context with the view model's own job. submitReport sets isSubmitting around the request, and
 * handleReportResponse turns the answer into reportSuccess.
 */
package com.quaranix.messenger.android.feature.home.timeline.reportitem

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import translations.TranslationsRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import pc.BaseViewModel as ModelObserver
import retrofit2.Response
import java.io.IOException
import wf.AttachmentUploader
import wf.CommentsInteractor

class ReportItemViewModel constructor(
  private val timelineInteractor: AttachmentUploader,
  private val coroutineCtx: CoroutineContext,
  private val commentsInteractor: CommentsInteractor,
  translationsRepository: TranslationsRepository,
  savedStateHandle: SavedStateHandle
) : ModelObserver(translationsRepository), CoroutineScope {

  val reportSuccess = MutableLiveData<Boolean>()
  val isSubmitting = MutableLiveData<Boolean>()
  private val itemId: String = savedStateHandle.get<String>("itemId") ?: ""
  /**
   * With no saved type, the report targets a timeline item.
   */
  private val itemType: TargetTypeEnum =
      savedStateHandle.get<TargetTypeEnum>("itemType") ?: TargetTypeEnum.TIMELINE_ITEM
  private val job: CompletableJob = Job()
  override val coroutineContext: CoroutineContext
    get() = coroutineCtx + job

  /**
   * A blank reason is not sent. Comments go through the comments interactor, every other target
   * through the timeline interactor; a failed request counts as an unsuccessful report.
   */
  suspend fun submitReport(message: String, anonymous: Boolean) {
    // Returning before isSubmitting is set leaves the submit state untouched for a blank reason.
    if (message.isBlank()) return
    isSubmitting.postValue(true)
    // Only an IOException is caught here, and it becomes a null response.
    val response = try {
      if (itemType == TargetTypeEnum.COMMENT) {
        commentsInteractor.reportComment(itemId, message, anonymous)
      } else {
        timelineInteractor.reportItem(itemType, itemId, message, anonymous)
      }
    } catch (e: IOException) {
      null
    }
    handleReportResponse(response)
    isSubmitting.postValue(false)
  }

  // A report counts as sent only when the server answers 201 Created.
  fun handleReportResponse(response: Response<*>?) {
    // For example, a 200 OK still posts false, as does a null response.
    reportSuccess.postValue(response != null && response.isSuccessful && response.code() == 201)
  }
}
