package com.quaranix.messenger.android.feature.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.data.SearchRepository
import com.quaranix.messenger.android.io.model.receive.SearchResultResponse
import com.quaranix.messenger.android.io.persistence.data.SearchFilter
import errors.ViewModelErrorHandler
import kotlinx.coroutines.CoroutineScope
import pc.BaseViewModel
import translations.TranslationsRepository
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * Page or community search, shared by the search screen and its filter screen: the term typed,
 * the filters chosen and the results for both.
 */
class SearchViewModel(
    private val searchDispatcher: CoroutineContext,
    val searchRepository: SearchRepository,
    val errorHandler: ViewModelErrorHandler,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    /**
     * Pages unless the screen was opened for communities.
     */
    val domain: SearchDomain = savedStateHandle.get<String>(EXTRA_DOMAIN)?.let { SearchDomain.valueOf(it) } ?: SearchDomain.PAGE

    val searchTerm = MutableLiveData<String>()

    val selectedFilters = MutableLiveData<MutableList<SearchFilter>>(mutableListOf())

    /**
     * Null until the filters of the domain were loaded.
     */
    val availableFilters = MutableLiveData<MutableList<SearchFilter>?>()

    /**
     * The results for every term posted, with the filters selected at that time. A failed search
     * is handed to the error handler and shows no results.
     */
    val searchResults: LiveData<List<SearchResultResponse>> = searchTerm.switchMap { term ->
        val filters = selectedFilters.value.orEmpty().toList()
        liveData(searchDispatcher) {
            val results = try {
                searchRepository.search(domain, term, filters)
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                errorHandler.handle(exception)
                emptyList()
            }
            emit(results)
        }
    }

    companion object {
        /**
         * Extra of the search screen's intent naming the [SearchDomain] to search.
         */
        const val EXTRA_DOMAIN = "domain"
    }
}
