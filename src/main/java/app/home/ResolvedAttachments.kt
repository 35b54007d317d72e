package app.home

import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import app.comment.UploadRepository
import app.links.FileHelper
import app.links.Uniqizer
import app.realtime.FileUploader
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.model.UploadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import model.FileUpload
import pc.BaseViewModel
import translations.TranslationsRepository
import kotlin.coroutines.CoroutineContext

/**
 * Base of the view models whose screen composes a post with attached files. Its coroutines run on
 * the given dispatcher and are cancelled when the view model is cleared.
 */
abstract class ResolvedAttachments(
    protected val uniqizer: Uniqizer,
    protected val fileUploader: FileUploader,
    protected val uploadRepository: UploadRepository,
    dispatcher: CoroutineContext,
    private val translationsRepository: TranslationsRepository,
    protected val fileHelper: FileHelper,
) : BaseViewModel(translationsRepository), CoroutineScope {

    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext = dispatcher + job

    override fun resetJob() {
        job.cancel()
    }

    /**
     * The files attached to the post being written, in the order they were added. Their uploads
     * run meanwhile.
     */
    val uploads = MutableLiveData<List<FileUpload>>(emptyList())

    /** What uploads shows; changed from any thread under its own lock. */
    private val attachedUploads = mutableListOf<FileUpload>()

    /**
     * The message of the latest file that could not be attached.
     */
    val uploadErrors = MutableLiveData<String>()

    /**
     * Attaches the file at uri and starts its upload; a file above 1 GiB is refused with a message.
     * sendOriginalFile keeps the file from being recompressed.
     */
    fun addAttachment(uri: Uri, sendOriginalFile: Boolean) {
        launch {
            if (fileHelper.getFileSize(uri) > MAX_FILE_SIZE) {
                uploadErrors.postValue(getString(R.string.file_upload_size_error_description))
            } else {
                val upload = FileUpload(
                    uniqizer.newUuid(), null, uri.toString(), null, null, null,
                    System.currentTimeMillis(), null, UploadState.PENDING, sendOriginalFile
                )
                uploadRepository.startUpload(upload)
                changeUploads { add(upload) }
            }
        }
    }

    fun addAttachmentFromUri(sendOriginalFile: Boolean, uri: Uri) {
        addAttachment(uri, sendOriginalFile)
    }

    /**
     * Takes the file off the post and stops its upload.
     */
    fun cancelUpload(upload: FileUpload) {
        changeUploads { remove(upload) }
        uploadRepository.cancelUpload(upload.id)
    }

    /**
     * Takes every file off the post, e.g. once the post is sent.
     */
    fun clearUploads() {
        changeUploads {
            forEach { uploadRepository.cancelUpload(it.id) }
            clear()
        }
    }

    private fun changeUploads(change: MutableList<FileUpload>.() -> Unit) {
        synchronized(attachedUploads) {
            attachedUploads.change()
            uploads.postValue(attachedUploads.toList())
        }
    }

    /**
     * The ids the backend gave the attached files whose upload has finished.
     */
    protected fun uploadedFileIds(): List<String> =
        synchronized(attachedUploads) { attachedUploads.toList() }
            .mapNotNull { uploadRepository.fileUploadQueries.findById(it.id)?.serverUid }

    protected fun getString(@StringRes resId: Int): String = translationsRepository.getString(resId)

    private companion object {
        const val MAX_FILE_SIZE = 1073741824L
    }
}
