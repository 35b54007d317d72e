package uc

import androidx.paging.PagedList
import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import kotlinx.coroutines.launch
import storage.TimelineItemEntry

/**
 * Loads more from the backend when a paged list of stored rows runs out; [kind] picks the list.
 */
class PagingCallbacks(
    private val target: Any,
    private val kind: Int,
) : PagedList.BoundaryCallback<Any?>() {

    override fun onZeroItemsLoaded() {
        when (kind) {
            // Nothing of this timeline is stored yet: its newest page.
            4 -> (target as TimelineViewModel).let { model -> model.launch { model.loadPage(null) } }
        }
    }

    override fun onItemAtEndLoaded(itemAtEnd: Any) {
        when (kind) {
            // The page of items created before the oldest one shown.
            4 -> (target as TimelineViewModel).let { model ->
                model.launch { model.loadPage((itemAtEnd as TimelineItemEntry).item.created) }
            }
        }
    }
}
