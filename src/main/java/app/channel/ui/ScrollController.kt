package app.channel.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.comment.MessageRepository
import app.realtime.ModelSyncer
import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import errors.ViewModelErrorHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import storage.SharedPrefsStorage

/**
 * Moves the channel's message list: to the first unread message when the screen opens, to the
 * newest message while the user stays there, and nowhere while the user reads older messages.
 * The list is laid out in reverse, so position 0 is the newest message at the bottom.
 */
class ScrollController(
    private val channelId: String,
    val activity: ChannelActivity,
    private val scheduler: Scheduler,
    private val messageRepository: MessageRepository,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val errorHandler: ViewModelErrorHandler,
    modelSyncer: ModelSyncer
) {

    lateinit var viewModel: ChannelViewModel

    var mode = ScrollMode.NORMAL

    /**
     * Follows the user's own scrolling: back at the newest message, new messages are followed again
     * and the scroll-down button hides; scrolled away from it, the list stays put and the button
     * shows. The jump to the first unread message keeps its mode until it has run.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val atNewestMessage = !recyclerView.canScrollVertically(1)
            activity.binding.unreadButton.visibility = if (atNewestMessage) View.GONE else View.VISIBLE
            // Only the user's drag leaves the newest message; a scroll that the list runs itself keeps the mode.
            if (dy != 0 && mode != ScrollMode.SCROLL_TO_FIRST_UNREAD_MESSAGE) {
                if (atNewestMessage) {
                    mode = ScrollMode.SCROLL_TO_LAST_MESSAGE
                } else if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mode = ScrollMode.NORMAL
                }
            }
        }
    }

    /**
     * Puts a message that comes in at the newest end in view while new messages are followed. The list's change asks
     * for the scroll before the adapter holds the message, and a scroll that finds the newest row of then in view stops
     * there, leaving the message below it; so the list moves to the message at once, as the adapter takes it.
     */
    val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart == 0 && mode == ScrollMode.SCROLL_TO_LAST_MESSAGE) {
                activity.binding.messageList.scrollToPosition(0)
            }
        }
    }

    fun scrollTo(position: Int) {
        activity.binding.messageList.smoothScrollToPosition(position)
    }

    /**
     * Scrolls to the oldest unread message of the channel, or to the newest message when the user
     * has read them all, and follows new messages from then on.
     */
    fun scrollToFirstUnread() {
        Single.fromCallable { messageRepository.messageDao.findUnreadCount(channelId, sharedPrefsStorage.currentUserId()) ?: 0 }
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ unreadCount ->
                scrollTo(maxOf(unreadCount - 1, 0))
                mode = ScrollMode.SCROLL_TO_LAST_MESSAGE
            }, errorHandler::handle)
    }

    /**
     * The scroll-down button was clicked while it showed unreadCount new messages: the list moves
     * to the oldest of them, or to the newest message when there are none.
     */
    fun onItemCountChanged(unreadCount: Int?) {
        scrollTo(maxOf((unreadCount ?: 0) - 1, 0))
        mode = ScrollMode.SCROLL_TO_LAST_MESSAGE
    }
}
