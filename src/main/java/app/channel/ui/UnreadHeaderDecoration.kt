package app.channel.ui

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import sharereceiver.SpacedFrameLayout

/**
 * Marks where the unread messages of the channel begin: a header above the oldest of them. The
 * list is newest first, so with n unread messages that is the message at position n - 1.
 */
class UnreadHeaderDecoration(
    activity: ChannelActivity,
    private val adapter: MessageListAdapter,
    private val viewModel: ChannelViewModel
) : HeaderItemDecoration() {

    @JvmField
    val unreadHeaderView = SpacedFrameLayout(activity).apply {
        addView(TextView(activity).apply {
            setText(R.string.messaging_unread_messages)
            gravity = Gravity.CENTER
        }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    override fun getHeaderView(): View = unreadHeaderView

    override fun hasHeader(child: View, parent: RecyclerView): Boolean {
        val unreadCount = viewModel.unreadCount.value ?: 0
        val position = parent.getChildAdapterPosition(child)
        return unreadCount > 0 && position == unreadCount - 1 && position < adapter.itemCount
    }

    override fun drawHeader(child: View, parent: RecyclerView) {
        // The header only says that the unread messages begin here; it shows the same for every row.
    }
}
