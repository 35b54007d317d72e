package paging

import androidx.paging.PagedList
import com.quaranix.messenger.android.feature.likes.ReactionsViewModel
import kotlinx.coroutines.launch
import reactions.LikeCountLoader
import reactions.ReactionItem

/**
 * Loads the next page of reactions when the list has shown the last one stored, if a full page
 * or more is stored.
 */
class ReactionsBoundaryCallback(
    private val viewModel: ReactionsViewModel
) : PagedList.BoundaryCallback<ReactionItem>() {

    override fun onItemAtEndLoaded(itemAtEnd: ReactionItem) {
        viewModel.launch {
            LikeCountLoader(itemAtEnd, viewModel).load()
        }
    }
}
