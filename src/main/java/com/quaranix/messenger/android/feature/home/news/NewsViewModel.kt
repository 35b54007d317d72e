/*
 * Serves a paged list of news items, taken from one app's news when loadPerApp is set and from
 * personal news otherwise. The list reads from the repository's data source factory. A boundary
 * callback asks for more pages of 12 when the list is empty or its end is reached. fetchPage
 * passes each page request to the repository's fetchAndStore, and refresh reuses it for page 0.
 * Coroutines run in the injected context plus a Job that onCleared cancels.
 */
package com.quaranix.messenger.android.feature.home.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.state.LoadingState
import com.quaranix.bocconnect.engage.android.R
import common.orFalse
import pc.BaseViewModel as TranslatingViewModel
import data.LikesRepository
import translations.TranslationsRepository
import errors.ViewModelErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import repository.NewsFetch
import repository.NewsRemoteFetch
import wf.NewsRepository
import domain.PageRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable as RequestTracker
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class NewsViewModel @Inject constructor(
    private val newsRepository: NewsRepository,
    private val pageRepository: PageRepository,
    private val viewModelErrorHandler: ViewModelErrorHandler,
    private val coroutineCtx: CoroutineContext,
    likesRepository: LikesRepository,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : TranslatingViewModel(translationsRepository), CoroutineScope {
    val loadPerApp = savedStateHandle.get<Boolean>("loadPerApp").orFalse()
    val senderId = savedStateHandle.get<String>("senderId") ?: ""
    /**
     * An absent app id becomes an empty string, which is still passed to every NewsFetch.
     */
    val appId = savedStateHandle.get<String>("appId") ?: ""
    private val senderName = savedStateHandle.get<String>("senderName") ?: ""
    private val senderAvatar = savedStateHandle.get<String>("senderAvatar") ?: ""

    /**
     * Replaced after cancelling in onCleared, so a launch after clearing starts in a fresh job
     * instead of being cancelled at once.
     */
    private var job = Job()
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job
    private val requestTracker = RequestTracker()

    val refreshing = MutableLiveData<Boolean>()

    /**
     * True while a page of news is being fetched for an empty list; the list screen clears it once
     * it has shown a list.
     */
    val loading = MutableLiveData(false)

    /**
     * Whether the list is still waiting for its first news, and whether the user pulled it to
     * reload.
     */
    val loadState: LoadingState
        get() = LoadingState(isLoading = loading.value == true, isRefreshing = refreshing.value == true)

    /**
     * The source is chosen once, when the view model is built.
     */
    val pagedNews: LiveData<PagedList<FeedItem>> = (if (loadPerApp) {
        newsRepository.allAppNewsDataSourceFactory(appId)
    } else {
        newsRepository.allPersonalNewsDataSourceFactory()
    }).toLiveData(
        config = PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .build(),
        boundaryCallback = object : PagedList.BoundaryCallback<FeedItem>() {
            // An empty local store triggers a fetch of page 0, the first 12 items. Failures here
            // clear the loading flag and are reported as errors.
            override fun onZeroItemsLoaded() {
                // Set with value, so this callback must run on the main thread; the failure path
                // uses postValue because it runs inside the coroutine.
                loading.value = true
                launch {
                    runCatching {
                        fetchPage(0)
                    }.onFailure {
                        loading.postValue(false)
                        // Cancellation, for example from onCleared, clears loading but reports no
                        // error.
                        if (!it.isCancellation) {
                            error.postValue(
                                viewModelErrorHandler.getErrorLiveData(it)
                                    .liveString())
                        }
                    }
                }
            }

            // The end of the stored news fetches the page after them while the stored pages are full.
            override fun onItemAtEndLoaded(itemAtEnd: FeedItem) {
                // Nothing is fetched until the paged list has been delivered.
                val stored = pagedNews.value?.size ?: return
                // With 24 items stored, 24 % 12 is 0, so page 2 is fetched. With 30 stored, the
                // last page was short, so nothing more is requested. Failures here are dropped
                // without a report.
                if (stored % PAGE_SIZE == 0) launch { runCatching { fetchPage(stored / PAGE_SIZE) } }
            }
        }
    )
    /**
     * postValue sets the empty string later on the main thread, so value can still be null right
     * after construction.
     */
    val headerText = MutableLiveData<String>().apply { postValue("") }
    val loadingState = MutableLiveData<LiveData<*>>()
    val errorState = MutableLiveData<LiveData<*>>()

    private val reload = MutableLiveData<LiveData<*>>()

    var selectedItem: Any? = null

    val noPermissionSubtitle = liveString(R.string.shared_no_permission_subtitle)


    override fun onCleared() {
        job.cancel()
        job = Job()
        requestTracker.clear()
    }

    /**
     * The request uses the same page size as the paged list, which keeps the full-page check in
     * onItemAtEndLoaded valid; pagedNews is not updated here directly.
     */
    private suspend fun fetchPage(page: Int) {
        newsRepository.fetchAndStore(
            NewsFetch(loadPerApp, newsRepository, senderId, appId, PAGE_SIZE, page),
            NewsRemoteFetch(newsRepository, loadPerApp, senderName, senderAvatar)
        )
    }

    /**
     * refreshing is set on the calling thread and cleared with postValue after the fetch, whether
     * it succeeded, failed or was cancelled, because runCatching catches all three.
     */
    fun refresh() {
        refreshing.value = true
        launch {
            runCatching {
                fetchPage(0)
            }.onFailure {
                if (!it.isCancellation) {
                    error.postValue(
                        viewModelErrorHandler.getErrorLiveData(it)
                            .liveString())
                }
            }
            refreshing.postValue(false)
        }
    }

    companion object {
        /**
         * Shared by the paged list config, the fetch requests and the end-of-list check.
         */
        private const val PAGE_SIZE = 12
    }
}
