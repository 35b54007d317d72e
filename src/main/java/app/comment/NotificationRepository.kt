package app.comment

import androidx.lifecycle.LiveData
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import db.NotificationDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The signed-in user's notifications, as stored on the device.
 */
class NotificationRepository(
    val dao: NotificationDao,
    private val apiInterface: CoyoApiInterface
) {

    /**
     * True while any notification is unseen; the home screen shows it as a dot on the bell.
     */
    fun observeUnreadCount(): LiveData<Boolean> = dao.observeHasUnseen()

    /**
     * Replaces the stored notifications with the ones the backend has now.
     */
    suspend fun refresh() = withContext(Dispatchers.IO) {
        dao.replaceAll(apiInterface.getNotifications())
    }

    /**
     * The backend records it first, so the next refresh keeps it seen.
     */
    suspend fun markSeen(id: String) = withContext(Dispatchers.IO) {
        apiInterface.markNotificationSeen(id)
        dao.markSeen(id)
    }
}
