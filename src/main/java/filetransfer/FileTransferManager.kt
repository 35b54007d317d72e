package filetransfer

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.database.AttachmentDao
import app.di.AppComponent
import com.quaranix.messenger.android.io.persistence.data.Attachment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException

/**
 * Downloads the files of chat attachments into the app's storage and tells each attachment's
 * status. One download runs per attachment at a time; the file's local uri is stored on the
 * attachment when it is complete.
 */
class FileTransferManager(
    private val context: Context,
    private val httpClient: OkHttpClient,
    private val attachmentDao: AttachmentDao,
    dispatcher: CoroutineContext
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatcher

    private val statuses = ConcurrentHashMap<String, MutableLiveData<FileTransferStatus>>()

    private val downloads = ConcurrentHashMap<String, Job>()

    /** Attachment id to the channel id of its running download. */
    private val downloadChannels = ConcurrentHashMap<String, String>()

    /** Channel id to the download last started for one of its attachments, while it runs. */
    private val channelDownloads = ConcurrentHashMap<String, MutableLiveData<Job?>>()

    /** The download running for an attachment of the channel, null when none runs. */
    fun observeTransfers(channelId: String): LiveData<Job?> = channelDownload(channelId)

    private fun channelDownload(channelId: String): MutableLiveData<Job?> =
        channelDownloads.getOrPut(channelId) { MutableLiveData(null) }

    /** The status of [attachment]'s file, starting from whether it is on this device. */
    fun getTransferStatus(attachment: Attachment): LiveData<FileTransferStatus> = statusOf(attachment)

    private fun statusOf(attachment: Attachment): MutableLiveData<FileTransferStatus> =
        statuses.getOrPut(attachment.id) {
            MutableLiveData(if (attachment.isDownloaded) FileTransferStatus.Downloaded else FileTransferStatus.NotDownloaded)
        }

    /** Starts downloading [attachment]'s file as [download] does, and tells how the download goes. */
    fun downloadAttachment(attachment: Attachment): LiveData<FileTransferStatus> {
        download(attachment)
        return statusOf(attachment)
    }

    /**
     * Starts downloading [attachment]'s file unless a download of it is running. A relative download
     * url is taken against the backend the app is connected to.
     */
    fun download(attachment: Attachment) {
        val status = statusOf(attachment)
        val url = attachment.url
        if (url.isNullOrBlank()) {
            status.postValue(FileTransferStatus.Failed)
            return
        }
        if (downloads.containsKey(attachment.id)) {
            return
        }
        status.postValue(FileTransferStatus.Pending)
        val job = launch(start = CoroutineStart.LAZY) {
            try {
                val target = downloadTarget(attachment).apply { parentFile!!.mkdirs() }
                val request = Request.Builder().url(AppComponent.API_BASE_URL.toHttpUrl().resolve(url)!!).build()
                httpClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) {
                        throw IOException("Download failed with HTTP " + response.code)
                    }
                    val body = response.body ?: throw IOException("Download without a body")
                    val length = body.contentLength()
                    body.byteStream().use { input ->
                        target.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var done = 0L
                            while (true) {
                                ensureActive()
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                done += read
                                // Without a known length the progress stays unknown.
                                if (length > 0) {
                                    status.postValue(FileTransferStatus.Started((done * 100 / length).toInt()))
                                }
                            }
                        }
                    }
                }
                attachmentDao.updateLocalUri(Uri.fromFile(target).toString(), attachment.id)
                status.postValue(FileTransferStatus.Downloaded)
            } catch (exception: CancellationException) {
                status.postValue(FileTransferStatus.NotDownloaded)
                throw exception
            } catch (exception: Exception) {
                Timber.e(exception, "Attachment download failed")
                status.postValue(FileTransferStatus.Failed)
            } finally {
                downloads.remove(attachment.id)
                downloadChannels.remove(attachment.id)
                channelDownload(attachment.messageId).postValue(
                    downloads.entries.firstOrNull { downloadChannels[it.key] == attachment.messageId }?.value
                )
            }
        }
        downloads[attachment.id] = job
        downloadChannels[attachment.id] = attachment.messageId
        // The attachment's messageId column holds the id of its channel.
        channelDownload(attachment.messageId).postValue(job)
        job.start()
    }

    /** Where [attachment]'s file is on this device: its stored uri, else the file that [download] writes. */
    fun localUri(attachment: Attachment): Uri =
        attachment.rawContentUri?.let(Uri::parse) ?: Uri.fromFile(downloadTarget(attachment))

    private fun downloadTarget(attachment: Attachment) =
        File(File(context.filesDir, "attachments"), attachment.id + "-" + File(attachment.fileName ?: "file").name)

    /** Stops a running download of [attachment]; the returned value is set once it is stopped. */
    fun cancelTransfer(attachment: Attachment): LiveData<Unit> {
        downloads.remove(attachment.id)?.cancel()
        statusOf(attachment).postValue(FileTransferStatus.NotDownloaded)
        return MutableLiveData(Unit)
    }
}
