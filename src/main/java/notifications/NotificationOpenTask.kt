package notifications

import app.entity.Notification
import com.quaranix.messenger.android.feature.home.notifications.NotificationsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when the user tapped a notification: it counts as seen from then on.
 */
class NotificationOpenTask(
    private val model: NotificationsViewModel,
    private val notification: Notification
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.markSeen(notification)
    }
}
