package app.realtime

import androidx.lifecycle.MutableLiveData
import app.comment.ChannelRepository
import app.comment.MessageRepository
import app.entity.Message
import app.entity.MessageStatus
import app.entity.UploadAttachment
import com.quaranix.messenger.android.io.model.UploadState
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.send.SendMessageRequest
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import storage.SharedPrefsStorage
import sync.SyncState
import timber.log.Timber
import java.io.IOException
import kotlin.coroutines.CoroutineContext

/**
 * Brings the stored channels and messages up to date with the backend: it fetches the user's
 * channels and the messages of all channels stored after the newest one synced so far. One sync
 * runs at a time, and a finished sync is not repeated until reset is called. Messages written on
 * this device go to the backend by sendUnsentMessages.
 */
class ModelSyncer(
    private val apiInterface: CoyoApiInterface,
    private val messageRepository: MessageRepository,
    private val channelRepository: ChannelRepository,
    private val database: CoyoDatabase,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val dispatcher: CoroutineContext
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatcher

    private val mutex = Mutex()

    /**
     * One sending runs at a time, so a message is not sent twice.
     */
    private val sendMutex = Mutex()

    @Volatile
    private var synced = false

    /**
     * What the sync is doing: SYNCING while it runs, FAILED after the backend could not be
     * reached, empty once the messages are up to date.
     */
    val syncState = MutableLiveData<Set<SyncState>>(emptySet())

    /**
     * Makes the next sync fetch again, for example when the app comes back to the foreground.
     */
    fun reset() {
        synced = false
    }

    /**
     * Returns false when the backend could not be reached; the next sync tries again.
     */
    suspend fun sync(): Boolean = mutex.withLock {
        if (synced) {
            return true
        }
        syncState.postValue(setOf(SyncState.SYNCING))
        try {
            val channels = apiInterface.getChannels().await()
            val since = sharedPrefsStorage.preferences.getLong(KEY_LAST_SYNCED, 0L)
            val messages = apiInterface.getMessagesSince(since).await()
            withContext(dispatcher) {
                channelRepository.saveChannels(channels)
                messageRepository.saveMessagesWithAttachments(emptyList(), messages.associate { it.toMessage() to it.toAttachments() })
            }
            messages.maxOfOrNull { it.created }?.let {
                sharedPrefsStorage.preferences.edit().putLong(KEY_LAST_SYNCED, it).apply()
            }
            synced = true
        } catch (e: IOException) {
            Timber.w(e)
        } catch (e: HttpException) {
            Timber.w(e)
        }
        syncState.postValue(if (synced) emptySet() else setOf(SyncState.FAILED))
        synced
    }

    /**
     * Sends the messages written on this device, again whenever one is added or one of their files
     * is uploaded, for as long as the caller's scope lives. A message goes once all its files are
     * uploaded. A message the backend could not be reached for stays SENDING and goes with the next
     * change; one the backend refused becomes NOT_DELIVERED.
     */
    suspend fun sendUnsentMessages() {
        messageRepository.messageDao.observeUploadStates(MessageStatus.SENDING).collect {
            sendMutex.withLock {
                for (sending in messageRepository.getSendingMessages()) {
                    val uploads = sending.uploads.filterIsInstance<UploadAttachment>()
                    if (uploads.all { it.fileUpload.uploadState == UploadState.UPLOADED }) {
                        send(sending.message, uploads.mapNotNull { it.fileUpload.serverUid })
                    }
                }
            }
        }
    }

    private suspend fun send(message: Message, fileIds: List<String>) {
        try {
            val response = apiInterface.sendMessage(message.channelId, SendMessageRequest(message.message.orEmpty(), fileIds)).await()
            // The stored message keeps its local id and takes the backend's id and time; its files
            // take their ids and download urls on the backend
            messageRepository.saveMessagesWithAttachments(
                emptyList(),
                mapOf(withStatus(message.id, response.toMessage(), MessageStatus.DELIVERED) to response.toAttachments())
            )
        } catch (e: IOException) {
            Timber.w(e)
        } catch (e: HttpException) {
            Timber.w(e)
            messageRepository.saveMessages(listOf(withStatus(message.id, message, MessageStatus.NOT_DELIVERED)))
        }
    }

    private fun withStatus(id: String, message: Message, status: MessageStatus) = Message(
        id, message.serverId, message.channelId, message.message, message.notificationType,
        message.notificationArg1, message.notificationArg2, message.created, message.contact,
        message.updatedId, status, message.hasAttachments, message.deleted
    )

    /**
     * A full sync, as after signing in.
     */
    fun syncAll(): Single<Boolean> = rxSingle(dispatcher) {
        reset()
        sync()
    }

    /**
     * Stores a change that the backend has already taken, such as leaving a channel, when no sync runs: a sync that
     * read the channels before the backend took the change would otherwise store them back over it.
     */
    fun whileNotSyncing(change: () -> Unit): Completable = rxCompletable(dispatcher) { mutex.withLock { change() } }

    /**
     * Drops everything stored for the previous backend, after the user chose another one.
     */
    suspend fun cleanInstance() {
        mutex.withLock {
            withContext(dispatcher) {
                database.clearAllTables()
            }
            sharedPrefsStorage.preferences.edit().remove(KEY_LAST_SYNCED).apply()
            synced = false
        }
    }

    private companion object {
        const val KEY_LAST_SYNCED = "model_sync_last_message_created"
    }
}
