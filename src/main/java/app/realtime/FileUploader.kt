package app.realtime

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import app.sync.UploadQueue
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.UploadState
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import errors.ViewModelErrorHandler
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.rx3.await
import model.FileUpload
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okio.BufferedSink
import retrofit2.HttpException
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

/**
 * Sends the files waiting in the file_upload table to the backend, one at a time in the order they
 * arrive. SessionLifecycleObserver creates uploadActor and feeds it the pending uploads.
 */
class FileUploader(
    val database: CoyoDatabase,
    private val apiInterface: CoyoApiInterface,
    private val contentResolver: ContentResolver,
    val scheduler: Scheduler,
    val errorHandler: ViewModelErrorHandler,
    dispatcher: CoroutineContext,
    private val workManagerDelegate: WorkManagerDelegate
) : CoroutineScope, UploadQueue {

    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatcher

    var uploadActor: SendChannel<FileUpload>? = null
    var uploadsDisposable: Disposable? = null

    /**
     * Ids handed to the actor or to FileTransferWorker and not finished yet. The pending uploads are
     * emitted again on every change of the table, so without this an upload would be sent more than
     * once.
     */
    val queued: MutableSet<String> = ConcurrentHashMap.newKeySet<String>()
    private val running = ConcurrentHashMap<String, MediaUploadTask>()

    /**
     * The stored upload of this id is sent by FileTransferWorker, which WorkManager runs once a
     * network is connected, also when the app has gone to the background meanwhile.
     */
    override fun add(uploadId: String) {
        workManagerDelegate.scheduleFileTransfer()
    }

    fun enqueue(uploads: List<FileUpload>) {
        val actor = uploadActor ?: return
        for (upload in uploads) {
            if (queued.add(upload.id)) {
                actor.trySend(upload)
            }
        }
    }

    /**
     * Share of the file sent so far, from 0 to 1, while the upload with this id runs; null otherwise.
     */
    fun getProgress(id: String): LiveData<*>? = running[id]?.progress

    /** Stops sending the upload with this id, if it runs; it ends as failed. */
    fun cancel(id: String) {
        running[id]?.cancelled?.set(true)
    }

    suspend fun upload(upload: FileUpload) {
        val dao = database.fileUploadDao()
        // A voice recording is stored under its plain file path, which has no scheme
        val uri = Uri.parse(upload.localUri).let { parsed -> if (parsed.scheme == null) Uri.fromFile(File(upload.localUri)) else parsed }
        // The resolver types content: URIs only; a file's type follows from its extension
        val contentType = upload.contentType ?: contentResolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
        val mediaType = contentType?.toMediaTypeOrNull() ?: "application/octet-stream".toMediaType()
        // The name shown with the message; the size follows from the bytes sent.
        val filename = upload.filename ?: column(uri, OpenableColumns.DISPLAY_NAME) ?: uri.lastPathSegment ?: upload.id
        val size = upload.length ?: column(uri, OpenableColumns.SIZE)?.toLongOrNull()
        var length = size
        val task = object : MediaUploadTask(mediaType) {
            override fun contentLength(): Long = size ?: -1L

            override fun writeTo(sink: BufferedSink) {
                val input = contentResolver.openInputStream(uri)
                    ?: throw IOException("Cannot read " + upload.localUri)
                input.use {
                    val buffer = ByteArray(8192)
                    var sent = 0L
                    while (true) {
                        if (cancelled.get()) {
                            throw IOException("Upload cancelled")
                        }
                        val read = it.read(buffer)
                        if (read == -1) {
                            break
                        }
                        sink.write(buffer, 0, read)
                        sent += read
                        length = sent
                        size?.takeIf { total -> total > 0 }?.let { total ->
                            progress.postValue(sent.toFloat() / total)
                        }
                    }
                }
            }
        }
        running[upload.id] = task
        dao.update(copyOf(upload, upload.serverUid, null, UploadState.UPLOADING))
        try {
            val part = MultipartBody.Part.createFormData("file", filename, task)
            val response = apiInterface.uploadFile(part).await()
            dao.update(
                FileUpload(
                    upload.id, response.id, upload.localUri, filename, contentType, length,
                    upload.created, System.currentTimeMillis(), UploadState.UPLOADED, upload.sendOriginalFile
                )
            )
        } catch (e: IOException) {
            dao.update(copyOf(upload, upload.serverUid, null, UploadState.FAILED))
            errorHandler.handle(e)
        } catch (e: HttpException) {
            dao.update(copyOf(upload, upload.serverUid, null, UploadState.FAILED))
            errorHandler.handle(e)
        } finally {
            running.remove(upload.id)
            queued.remove(upload.id)
        }
    }

    /** The file's name or size as the provider of the file gives it, or null when it gives none. */
    private fun column(uri: Uri, column: String): String? =
        contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        }

    private fun copyOf(upload: FileUpload, serverUid: String?, uploaded: Long?, state: UploadState) =
        FileUpload(
            upload.id, serverUid, upload.localUri, upload.filename, upload.contentType, upload.length,
            upload.created, uploaded, state, upload.sendOriginalFile
        )
}
