package app.comment

import androidx.lifecycle.LiveData
import db.NotificationDao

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
}
