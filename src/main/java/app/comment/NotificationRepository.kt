package app.comment

import androidx.lifecycle.LiveData
import db.NotificationDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The signed-in user's notifications, as stored on the device.
 */
class NotificationRepository(
    val dao: NotificationDao
) {

    /**
     * True while any notification is unseen; the home screen shows it as a dot on the bell.
     */
    fun observeUnreadCount(): LiveData<Boolean> = dao.observeHasUnseen()

    suspend fun markSeen(id: String) = withContext(Dispatchers.IO) {
        dao.markSeen(id)
    }
}
