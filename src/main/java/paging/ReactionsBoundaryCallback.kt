package paging

import androidx.paging.PagedList
import com.quaranix.messenger.android.feature.likes.ReactionsViewModel
import kotlinx.coroutines.launch
import reactions.ReactionItem

/**
 * Loads the next page of reactions when the list has shown the last one stored.
 */
class ReactionsBoundaryCallback(
    private val viewModel: ReactionsViewModel
) : PagedList.BoundaryCallback<ReactionItem>() {

    override fun onItemAtEndLoaded(itemAtEnd: ReactionItem) {
        viewModel.launch {
            viewModel.repository.sync(false, viewModel.targetKey, itemAtEnd.entry.position + 1)
        }
    }
}
