package shareitem

import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/** Searches recipients and hands the latest results to the view model. */
internal suspend fun shareItemSearch(
    viewModel: ShareItemViewModel,
    query: String,
    searchType: Int,
    loadMore: Boolean,
) {
    val repo = viewModel.recipientRepository
    // collectLatest passes each search emission to a collector built with loadMore. A newer
    // emission cancels handling of the previous one that is still running.
    repo.searchFlow(searchType, query).catch { }.collectLatest(searchResultCollector(loadMore, viewModel))
}
