package notifications

import ag.Contact
import app.entity.Notification

/**
 * A notification with the stored contacts its text mentions.
 */
data class NotificationUiItem(
    val notification: Notification,
    val contacts: List<Contact>,
)
