package recycler

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the list at its first row while new pages of data arrive, unless the user has scrolled
 * away from it.
 */
fun RecyclerView.observePagedData(owner: LifecycleOwner, data: LiveData<PagedList<*>>) {
    data.observe(owner) {
        if (!canScrollVertically(-1)) {
            post { scrollToPosition(0) }
        }
    }
}
