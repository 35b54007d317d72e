package app.realtime

import androidx.lifecycle.MutableLiveData
import app.comment.MessageRepository
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.rx3.await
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
 * Brings the stored messages up to date with the backend: it fetches the messages of all channels
 * stored after the newest one synced so far. One sync runs at a time, and a finished sync is not
 * repeated until reset is called.
 */
class ModelSyncer(
    private val apiInterface: CoyoApiInterface,
    private val messageRepository: MessageRepository,
    private val database: CoyoDatabase,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val dispatcher: CoroutineContext
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatcher

    private val mutex = Mutex()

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
            val since = sharedPrefsStorage.preferences.getLong(KEY_LAST_SYNCED, 0L)
            val messages = apiInterface.getMessagesSince(since).await()
            withContext(dispatcher) {
                messageRepository.saveMessages(messages.map { it.toMessage() })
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
     * A full sync, as after signing in.
     */
    fun syncAll(): Single<Boolean> = rxSingle(dispatcher) {
        reset()
        sync()
    }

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
