package app.session

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.rx3.await
import retrofit2.HttpException
import storage.SharedPrefsStorage
import timber.log.Timber
import java.io.IOException
import kotlin.coroutines.CoroutineContext

/**
 * Tells the backend when a usage session of the app starts and stops. The session id is the one
 * stored under KEY_COYO_ANALYTICS_SESSION_ID when the first activity starts.
 */
class TimeTrackingRepository(
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val apiInterface: CoyoApiInterface,
    dispatcher: CoroutineContext
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatcher

    /**
     * Kept from start, because the stored session id is already cleared when stop runs.
     */
    private var sessionId: String? = null

    suspend fun start(timestamp: Long) {
        val id = sharedPrefsStorage.preferences.getString("KEY_COYO_ANALYTICS_SESSION_ID", "")
        if (id.isNullOrEmpty()) {
            return
        }
        sessionId = id
        send { apiInterface.startTimeTracking(id, timestamp).await() }
    }

    suspend fun stop(timestamp: Long) {
        // A stop without a started session has nothing to close
        val id = sessionId ?: return
        sessionId = null
        send { apiInterface.stopTimeTracking(id, timestamp).await() }
    }

    /**
     * Tracking is best effort: a session that could not be reported is not sent again.
     */
    private suspend fun send(request: suspend () -> Unit) {
        try {
            request()
        } catch (e: IOException) {
            Timber.w(e)
        } catch (e: HttpException) {
            Timber.w(e)
        }
    }
}
