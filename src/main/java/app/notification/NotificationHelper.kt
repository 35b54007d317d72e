package app.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * The chat notifications on the device. A channel's message notifications are posted with the
 * channel id as their tag.
 */
class NotificationHelper(context: Context) {
    private val notificationManager = NotificationManagerCompat.from(context)

    /**
     * Removes the posted notifications of a channel, once its messages are on screen.
     */
    fun cancelChannel(channelId: String) {
        notificationManager.activeNotifications
            .filter { it.tag == channelId }
            .forEach { notificationManager.cancel(it.tag, it.id) }
    }
}
