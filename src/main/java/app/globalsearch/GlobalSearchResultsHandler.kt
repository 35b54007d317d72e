/*
 * Handles values observed from the global search view model for a GlobalSearchFragment, with kind
 * picking the job. Kind 0 starts a search for typed text, kind 1 turns a load result into loading,
 * grouped, suggestion or error UI, and kind 2 fills the grouped adapter. Kind 3 switches the
 * results list between grouped and per-type modes, and any other kind submits a paged list to the
 * filtered adapter. Kind 3 itself registers a kind-4 instance for per-type results, and only kind
 * 1 uses the stored observer.
 */
package app.globalsearch

import androidx.paging.PagedList
import app.feedback.FeedbackUtils
import app.result.LoadError
import app.result.LoadResult
import app.result.LoadSuccess
import app.result.Loading
import app.searchmodel.GlobalSearchEntity
import app.searchmodel.GlobalSearchSection
import app.searchmodel.GlobalSearchSuggestion
import app.searchmodel.GlobalSearchType
import app.attachment.ViewUtils
import app.util.BooleanUtils
import com.quaranix.bocconnect.engage.android.R

class GlobalSearchResultsHandler(val owner: GlobalSearchFragment, val kind: Int) : (Any?) -> Any? {
    /**
     * Holds the last observer this instance attached to groupedResults, so the next successful
     * load can detach it before attaching a new one.
     */
    private var sectionsObserver: ResultObserver? = null

    override fun invoke(lValue: Any?): Any? {
        when (kind) {
            0 -> {
            val queryArg = lValue as String?
            if (queryArg != null && queryArg.length != 0) {
                val viewModel = owner.viewModel
                viewModel.search(queryArg, GlobalSearchType.EVERYTHING)
            }
            return Unit
        }
            1 -> {
            val loadingResult = lValue as LoadResult<*>

            val fragment = owner
            fragment.updateLoadingState(false)
            if (loadingResult is LoadSuccess<*>) {
                fragment.binding.loadingView.setVisibility(8)
                val resultSections = loadingResult.data as Iterable<GlobalSearchSection>
                // Sections with headers are shown grouped; otherwise only the suggestions are listed
                if (resultSections.any { it.header != null }) {
                    // requireNoNulls throws IllegalArgumentException if any section has a null
                    // header, so once one section carries a header, all of them must.
                    val sections = resultSections.map { it.header }.requireNoNulls()
                    // Removing the previous observer first keeps repeated successful loads from
                    // stacking several SectionResultsHandlers on groupedResults.
                    sectionsObserver?.let { fragment.viewModel.groupedResults.removeObserver(it) }
                    val observer = ResultObserver(0, SectionResultsHandler(25, fragment, sections))
                    sectionsObserver = observer
                    fragment.viewModel.groupedResults.observe(fragment.viewLifecycleOwner, observer)
                    fragment.binding.resultsList.setVisibility(ViewUtils.toVisibility(true))
                    fragment.setProgressVisible(true)
                    return Unit
                }
                fragment.binding.resultsList.setVisibility(ViewUtils.toVisibility(false))
                try {
                    // first throws NoSuchElementException when no section holds a suggestion, and
                    // the catch turns that into showSuggestions(null, true).
                    val section = resultSections.first { section_ ->
                        BooleanUtils.orFalse(section_.items?.any { it is GlobalSearchSuggestion })
                    }
                    // Every item in the chosen section must be a GlobalSearchSuggestion. A mixed
                    // section throws ClassCastException, which is also caught below, and null
                    // items give a null list.
                    val suggestionItemList = section.items?.map { (it as GlobalSearchSuggestion).text }
                    fragment.showSuggestions(suggestionItemList, true)
                } catch (e: Exception) {
                    fragment.showSuggestions(null, true)
                }
            } else if (loadingResult is Loading) {
                fragment.binding.loadingView.setVisibility(0)
                fragment.showSuggestions(emptyList(), false)
                fragment.setProgressVisible(false)
            } else if (loadingResult is LoadError) {
                fragment.binding.loadingView.setVisibility(8)
                fragment.showSuggestions(emptyList(), false)
                fragment.setProgressVisible(false)
                val message = fragment.getString(R.string.shared_unknown_error)
                FeedbackUtils.showMessage(fragment, message)
            } else {
                // Reached only by a LoadResult that is none of LoadSuccess, Loading or LoadError.
                throw NoWhenBranchMatchedException()
            }
                return Unit
        }
            2 -> {
            val ab = owner
            val results = lValue as List<GlobalSearchSection>?
            val adapter = ab.groupedResultAdapter
            // Clearing, refilling and notifying all happen while holding the adapter's monitor. A
            // null list leaves the adapter empty.
            synchronized(adapter) {
                adapter.items.clear()
                if (results != null) {
                    adapter.items.addAll(results)
                }
                adapter.notifyDataSetChanged()
            }
            return Unit
        }
            3 -> {
            val filterType = lValue as GlobalSearchType

            val fragment = owner
            // A missing term becomes empty. In that case the EVERYTHING path runs no search, while
            // the typed path still queries with the empty term.
            val searchTerm = fragment.viewModel.searchTerm.value ?: ""
            // The decoration is removed on every switch and re-added only for typed filters, so
            // switching here never adds it twice, and grouped mode shows none.
            fragment.binding.resultsList.removeItemDecoration(fragment.itemDecoration.value)
            if (filterType == GlobalSearchType.EVERYTHING) {
                val resultsList = fragment.binding.resultsList
                // Setting the adapter to null first detaches the old adapter before the grouped
                // one is attached.
                resultsList.adapter = null
                resultsList.adapter = fragment.groupedResultAdapter
                if (searchTerm.length > 0) {
                    val criteria = fragment.viewModel
                    criteria.search(searchTerm, GlobalSearchType.EVERYTHING)
                }
            } else {
                val resultsList = fragment.binding.resultsList
                resultsList.adapter = null
                resultsList.addItemDecoration(fragment.itemDecoration.value)
                resultsList.adapter = fragment.filteredResultsAdapter
                val viewModel = fragment.viewModel
                // A new kind-4 instance of this class observes the returned results, which lands
                // in the last branch and submits the paged list. Each typed switch registers
                // another such observer.
                viewModel.searchByType(searchTerm, filterType)
                    .observe(fragment.viewLifecycleOwner, ResultObserver(0, GlobalSearchResultsHandler(fragment, 4)))
            }
                return Unit
        }
            else -> {
            val loadMetadata = lValue as PagedList<GlobalSearchEntity>

            val fragment = owner
            val adapter = fragment.filteredResultsAdapter
            adapter.submitList(loadMetadata)
            // The loading view is hidden only once a paged list arrives.
            fragment.binding.loadingView.setVisibility(8)
            return Unit
        }
        }
    }
}
