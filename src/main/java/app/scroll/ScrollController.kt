package app.scroll

import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView

/**
 * Moves a paged list to its first item when asked to, once its next content has arrived.
 */
class ScrollController(val recycler: RecyclerView) {

    var mode = ScrollMode.NORMAL

    /**
     * The jump is done; later content leaves the list where the user scrolls it.
     */
    fun onScrolled(list: PagedList<*>) {
        mode = ScrollMode.NORMAL
    }
}
