/*
 * Fetches the filters for the view model's domain, maps each response entry to a SearchFilter,
 * inserts an extra entry at index 0 and publishes the list to availableFilters. Any exception from
 * the request or mapping goes to errorHandler.
 */
package app.search

import com.quaranix.messenger.android.feature.search.SearchDomain
import com.quaranix.messenger.android.feature.search.SearchFilterTypes
import com.quaranix.messenger.android.feature.search.SearchViewModel
import com.quaranix.messenger.android.io.persistence.data.SearchFilter
import kotlinx.coroutines.launch

// Loads the filters of the current domain once and puts the "ALL" filter in front of them.
fun SearchViewModel.loadFilters() {
    launch {
        // Once a list is published, later calls do nothing; after a failure the value stays null,
        // so the next call fetches again.
        if (availableFilters.value == null) {
            try {
                val filters = when (domain) {
                    SearchDomain.COMMUNITY -> SearchFilterTypes.COMMUNITY
                    SearchDomain.PAGE -> SearchFilterTypes.PAGE
                }
                val response = searchRepository.api.getFilters(filters.value)
                // A null body becomes an empty list, so availableFilters then holds only the
                // inserted "ALL" entry.
                val filtersResponse = response.body()
                    ?.map { SearchFilter(it.id, it.created, it.modified, it.name) }
                    ?.toMutableList() ?: mutableListOf()
                filtersResponse.add(0, SearchFilter(id = "ALL", name = ""))
                availableFilters.value = filtersResponse
            } catch (exception: Exception) {
                errorHandler.handle(exception)
            }
        }
    }
}
