package app.globalsearch

import com.quaranix.messenger.android.feature.globalsearch.GlobalSearchViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a coroutine block that collects the repository's suggestion flow for query and sets
 * suggestionLiveData to each emission's names, which LiveData allows only on the main thread.
 */
fun GlobalSearchViewModel.suggestionsCollector(query: String): suspend CoroutineScope.() -> Unit = {
    globalSearchRepository.suggestionsFlow(query).collect { suggestions ->
        suggestionLiveData.value = suggestions.map { it.name }
    }
}
