package app.globalsearch

import android.content.Intent
import android.view.View
import androidx.core.widget.doAfterTextChanged
import app.di.AppComponent
import com.quaranix.messenger.android.feature.globalsearch.GlobalSearchActivity
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchType
import com.quaranix.messenger.android.repository.Resource
import globalsearch.SearchResultsAdapter
import image.ImageLoader
import navigation.Navigator
import translations.TranslationsRepository

/**
 * Runs the search: the results list gets its adapter, every change of the search text or of the
 * filter searches again (an empty text searches nothing), and results that arrive are shown:
 * grouped by type when everything is searched, under their count when one type is.
 */
fun GlobalSearchFragment.setUpObservers() {
    adapter = GroupedResultAdapter(this)
    val component = generatedComponent() as AppComponent
    resultsAdapter = SearchResultsAdapter(
        component.translationsRepositoryProvider.get() as TranslationsRepository,
        component.imageLoaderProvider.get() as ImageLoader,
        this,
        this
    )

    binding.searchInput.doAfterTextChanged { search() }
    viewModel.filterState.observe(viewLifecycleOwner) { type ->
        binding.searchRecyclerView.adapter = if (type == GlobalSearchType.EVERYTHING) adapter else resultsAdapter
        search()
    }
    viewModel.results.observe(viewLifecycleOwner) { results -> resultsAdapter.submitList(results) }
    viewModel.groupedResultsLiveData.observe(viewLifecycleOwner) { resource ->
        // A search that found nothing keeps the empty state, which tells the term did not match
        if (resource is Resource.Success && resource.data.isEmpty()) {
            binding.emptyStateLayout.visibility = View.VISIBLE
        } else if (resource is Resource.Success) {
            showResults()
        }
    }
}

private fun GlobalSearchFragment.search() {
    val term = binding.searchInput.text?.toString().orEmpty()
    if (term.isNotEmpty()) {
        viewModel.search(term, viewModel.selectedFilterLiveData.value ?: GlobalSearchType.EVERYTHING)
    }
}

/**
 * Opens the global search screen, unless it is the screen already showing.
 */
fun Navigator.openGlobalSearch() {
    if (context !is GlobalSearchActivity) {
        startActivity(Intent(context, GlobalSearchActivity::class.java))
    }
}
