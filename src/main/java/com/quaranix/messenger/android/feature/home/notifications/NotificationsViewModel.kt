package com.quaranix.messenger.android.feature.home.notifications

import androidx.lifecycle.t0_2
import androidx.lifecycle.viewModelScope

import app.comment.ContactRepository

import androidx.room.RoomSQLiteQuery

import fe.ErrorCallback

import gg.InvalidationTracker
import gg.NotificationRepository
import translations.TranslationsRepository
import gg.TranslationsStringProvider

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

import l1.SourceFactoryProvider

import androidx.arch.core.executor.ArchTaskExecutor

import pc.BaseViewModel

import pr.NavigationCallback

import app.links.SingleEventLiveData

import uc.NotificationBoundaryCallback

import app.home.NotificationMapper

import wf.NewsRepository

import androidx.paging.PagedList
import x8.PagedListLiveData
import x8.QueryDataSourceFactory
import x8.SuspendingSourceFactory

import yf.SharedPrefsStorage

import kotlin.coroutines.CoroutineContext

class NotificationsViewModel(
    private val notificationRepository: NotificationRepository,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val contactRepository: ContactRepository,
    private val coroutineCtx: CoroutineContext,
    private val invalidationTracker: InvalidationTracker,
    private val newsRepository: NewsRepository,
    private val translationsRepository: TranslationsRepository
) : BaseViewModel(translationsRepository),
    CoroutineScope {

    private var job: CompletableJob = Job()
    private val mutableItems = t0_2<Any>()
    val items: t0_2<Any> = mutableItems
    private val mutableFeedback = t0_2<Any>()
    val feedback: t0_2<Any> = mutableFeedback
    val events = SingleEventLiveData()
    val isLoading = t0_2(false)

    // Paged notifications, newest first.
    val pagedList = run {
        val config = PagedList.Config.Builder().apply {
            // Pages hold 10 rows, and the first load asks for 10 too. The next page is requested
            // when 2 items remain before the end.
            pageSize = 10
            prefetchDistance = 2
            setInitialLoadSizeHint(10)
        }.build()
        // Rows come newest first, ordered by created descending. Each row passes through
        // NotificationMapper before it reaches the list.
        val dataSourceFactory = QueryDataSourceFactory(
            notificationRepository.notificationDao,
            RoomSQLiteQuery.acquire("SELECT * FROM notification ORDER BY created DESC", 0),
            9
        ).map(NotificationMapper(this@NotificationsViewModel, 8))
        // This one IO executor runs both the source fetches and the list's background work.
        val fetchDispatcher = ArchTaskExecutor.getIOThreadExecutor().asCoroutineDispatcher()
        val boundaryCallback = NotificationBoundaryCallback(this@NotificationsViewModel, 3)
        // Loaded pages are published through the main-thread executor.
        PagedListLiveData(
            GlobalScope,
            config,
            boundaryCallback,
            SuspendingSourceFactory(
                fetchDispatcher,
                SourceFactoryProvider(22, fetchDispatcher, dataSourceFactory)
            ),
            ArchTaskExecutor.getMainThreadExecutor().asCoroutineDispatcher(),
            fetchDispatcher
        )
    }

    /**
     * The title is read once, when the view model is constructed.
     */
    val title: String = (translationsRepository as TranslationsStringProvider).getString(
        com.quaranix.bocconnect.engage.android.R.string.tab_notifications_title
    )

    val noPermissionMessage = translatedString(com.quaranix.bocconnect.engage.android.R.string.shared_no_permission_subtitle)
    val errorMessage = translatedString(com.quaranix.bocconnect.engage.android.R.string.shared_something_went_wrong)

    /**
     * Cancelling stops coroutines launched in this scope. A fresh Job replaces it so later
     * launches don't start in an already-cancelled context.
     */
    override fun onCleared() {
        job.cancel()
        job = Job()
    }

    /**
     * This getter is evaluated on each access, so it always combines the injected context with the
     * current job.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    /**
     * This runs in viewModelScope, not this class's own scope, so it is cancelled when the view
     * model is cleared.
     */
    fun openNews(newsUrl: String, onNavigate: NavigationCallback, onError: ErrorCallback) {
        viewModelScope.launch {
            newsRepository.openNews(newsUrl, onNavigate, onError)
        }
    }
}
