package app.channel.ui

import androidx.lifecycle.Observer
import androidx.paging.PagedList

/**
 * Observes the channel's message list for the scroll controller. Kind 0 takes the first list of
 * the screen and jumps to the first unread message; kind 1 takes every list and keeps the newest
 * message in view while the controller follows new messages.
 */
class ScrollControllerObserver(private val controller: ScrollController, private val kind: Int) : Observer<PagedList<*>> {
    override fun onChanged(value: PagedList<*>) {
        when (kind) {
            0 -> if (controller.mode == ScrollMode.SCROLL_TO_FIRST_UNREAD_MESSAGE) {
                controller.scrollToFirstUnread()
            }
            else -> if (value.size > 0 && controller.mode == ScrollMode.SCROLL_TO_LAST_MESSAGE) {
                controller.scrollTo(0)
            }
        }
    }
}
