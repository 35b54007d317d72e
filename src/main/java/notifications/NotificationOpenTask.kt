package notifications

import app.entity.Notification
import com.quaranix.messenger.android.feature.home.notifications.NotificationsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when the user tapped a notification: the screen opens what it is about, and it counts as
 * seen from then on.
 */
class NotificationOpenTask(
    private val model: NotificationsViewModel,
    private val notification: Notification
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.events.postValue(notification)
        // When the backend can't be reached it stays unseen, to be marked the next time.
        runCatching { model.markSeen(notification) }
    }
}
