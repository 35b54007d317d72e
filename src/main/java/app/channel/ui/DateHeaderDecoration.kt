package app.channel.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import channel.MessageGrouping
import views.DateHeaderView

/**
 * Puts the day above the first message of each day in the channel's message list. The list is
 * newest first, so a message opens its day when the older message after it was written on
 * another day, or when it is the oldest one loaded.
 */
class DateHeaderDecoration(activity: ChannelActivity, private val adapter: MessageListAdapter) : HeaderItemDecoration() {

    @JvmField
    val dateHeaderView = DateHeaderView(activity)

    override fun getHeaderView(): View = dateHeaderView

    override fun hasHeader(child: View, parent: RecyclerView): Boolean {
        val messages = adapter.currentList ?: return false
        val position = parent.getChildAdapterPosition(child)
        val message = messages.getOrNull(position) ?: return false
        val olderMessage = messages.getOrNull(position + 1) ?: return position == messages.size - 1
        return MessageGrouping.isSeparated(olderMessage, message)
    }

    override fun drawHeader(child: View, parent: RecyclerView) {
        adapter.currentList?.getOrNull(parent.getChildAdapterPosition(child))?.let { message ->
            dateHeaderView.showDate(message.message.created)
        }
    }
}
