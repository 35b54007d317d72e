package notifications

import android.graphics.Typeface
import android.text.format.DateUtils
import androidx.recyclerview.widget.RecyclerView
import app.entity.Notification
import app.ui.listeners.SwitchClickListener
import com.quaranix.messenger.android.databinding.ItemNotificationBinding

/**
 * One notification row: its text, bold while unseen, and how long ago it came. A tap opens what
 * the notification is about.
 */
class NotificationViewHolder(
    val binding: ItemNotificationBinding,
    adapter: NotificationAdapter
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The notification shown, or null while the row is a placeholder for one not loaded yet.
     */
    var notification: Notification? = null

    init {
        binding.root.setOnClickListener(SwitchClickListener(6, this, adapter))
    }

    fun bind(notification: Notification?) {
        this.notification = notification
        binding.notificationText.text = notification?.text
        binding.notificationText.setTypeface(null, if (notification?.seen == false) Typeface.BOLD else Typeface.NORMAL)
        binding.notificationDate.text = notification?.let { DateUtils.getRelativeTimeSpanString(it.created) }
    }
}
