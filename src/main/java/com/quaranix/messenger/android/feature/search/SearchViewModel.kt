package com.quaranix.messenger.android.feature.search

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import app.search.Identifiable
import app.search.SearchableItem
import app.data.SearchRepository
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.SearchResultResponse
import com.quaranix.messenger.android.io.network.exceptions.CantAccessCommunitiesException
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.Page
import com.quaranix.messenger.android.io.persistence.data.SearchFilter
import errors.ViewModelErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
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
    private val savedStateHandle: SavedStateHandle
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
     * Set when the backend refused the user a look at communities.
     */
    val communityAccessError = MutableLiveData<CantAccessCommunitiesException>()

    /**
     * The results for every term posted, with the filters selected at that time, as the pages or
     * communities the result list shows. A failed search is handed to the error handler and shows
     * no results.
     */
    val searchResults: LiveData<PagedList<SearchableItem>> = searchTerm.switchMap { term ->
        val filters = selectedFilters.value.orEmpty().toList()
        liveData(searchDispatcher) {
            val results = try {
                searchRepository.search(domain, term, filters)
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: CantAccessCommunitiesException) {
                communityAccessError.postValue(exception)
                emptyList()
            } catch (exception: Exception) {
                errorHandler.handle(exception)
                emptyList()
            }
            emit(pagedListOf(results.map { SearchableItem(it.toItem()) }))
        }
    }

    private fun SearchResultResponse.toItem(): Identifiable = when (domain) {
        SearchDomain.PAGE -> Page().also { page ->
            page.id = id
            page.name = displayName
            page.displayName = displayName
            page.imageUrls = Page.Images().also { it.avatar = avatar }
            page.memberCount = memberCount.toLong()
        }
        SearchDomain.COMMUNITY -> Community().also { community ->
            community.id = id
            community.name = displayName
            community.displayName = displayName
            community.imageUrls = ImageUrls(avatar, null)
            community.memberCount = memberCount
        }
    }

    /**
     * The ids of the users already taking part, which a participant or conversation search leaves
     * out; none unless the screen was opened with them.
     */
    fun currentParticipantIds(): List<String> = savedStateHandle.get<Array<String>>(EXTRA_PARTICIPANT_IDS)?.toList().orEmpty()

    /**
     * The results as the paging list the result adapter takes; they are all in memory already.
     */
    private fun pagedListOf(items: List<SearchableItem>): PagedList<SearchableItem> {
        val mainThread = Handler(Looper.getMainLooper())
        return PagedList.Builder(ListDataSource(items), PAGE_SIZE)
            .setNotifyExecutor { mainThread.post(it) }
            .setFetchExecutor(Dispatchers.IO.asExecutor())
            .build()
    }

    /**
     * Serves a list that is already loaded, a page at a time.
     */
    private class ListDataSource(private val items: List<SearchableItem>) : PositionalDataSource<SearchableItem>() {

        override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<SearchableItem>) {
            val position = computeInitialLoadPosition(params, items.size)
            val size = computeInitialLoadSize(params, position, items.size)
            callback.onResult(items.subList(position, position + size), position, items.size)
        }

        override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<SearchableItem>) {
            val end = minOf(items.size, params.startPosition + params.loadSize)
            callback.onResult(items.subList(params.startPosition, end))
        }
    }

    companion object {
        /**
         * Extra of the search screen's intent naming the [SearchDomain] to search.
         */
        const val EXTRA_DOMAIN = "domain"

        /**
         * Extra of the search screen's intent: the ids of the users already taking part.
         */
        const val EXTRA_PARTICIPANT_IDS = "participantIds"

        private const val PAGE_SIZE = 20
    }
}
