package paging

import androidx.paging.PagedList
import com.quaranix.messenger.android.feature.likes.ReactionsViewModel
import kotlinx.coroutines.launch
import reactions.LikeEntry

/**
 * Loads the next page of reactions when the list has shown the last one stored.
 */
class ReactionsBoundaryCallback(
    private val viewModel: ReactionsViewModel
) : PagedList.BoundaryCallback<LikeEntry>() {

    override fun onItemAtEndLoaded(itemAtEnd: LikeEntry) {
        viewModel.launch {
            viewModel.repository.sync(false, viewModel.targetKey, itemAtEnd.position + 1)
        }
    }
}
