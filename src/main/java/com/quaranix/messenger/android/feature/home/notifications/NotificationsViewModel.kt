/*
 * Backs the notifications screen. It builds a paged list of stored notifications from the
 * repository's DAO, starts backend refreshes, marks notifications seen and hands news links to the
 * news repository. Refresh runs in this class's own scope, made of the injected context plus a job
 * that onCleared cancels and replaces, while openNews uses viewModelScope. isLoading brackets each
 * refresh, and the display strings are resolved once, while the view model is being constructed.
 */
package com.quaranix.messenger.android.feature.home.notifications

import androidx.lifecycle.t0_2
import androidx.lifecycle.viewModelScope

import app.comment.ContactRepository

import androidx.room.RoomSQLiteQuery

import fe.ErrorCallback

import androidx.room.InvalidationTracker
import app.comment.NotificationRepository
import app.entity.Notification
import translations.TranslationsRepository
import translations.TranslationsRepository as TranslationsStringProvider

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

import androidx.paging.LivePagedListBuilder

import androidx.arch.core.executor.ArchTaskExecutor

import pc.BaseViewModel

import pr.NavigationCallback

import app.links.SingleEventLiveData

import wf.NewsRepository

import androidx.paging.PagedList

import storage.SharedPrefsStorage

import kotlin.coroutines.CoroutineContext

class NotificationsViewModel(
    private val notificationRepository: NotificationRepository,
    private val sharedPrefsStorage: SharedPrefsStorage,
    val contactRepository: ContactRepository,
    private val coroutineCtx: CoroutineContext,
    private val invalidationTracker: InvalidationTracker,
    private val newsRepository: NewsRepository,
    private val translationsRepository: TranslationsRepository
) : BaseViewModel(translationsRepository),
    CoroutineScope {

    /**
     * Parent of coroutines launched through this scope. onCleared swaps in a fresh job so that
     * later launches are not born cancelled.
     */
    private var job: CompletableJob = Job()
    private val mutableItems = t0_2<Any>()
    val items: t0_2<Any> = mutableItems
    private val mutableFeedback = t0_2<Any>()
    val feedback: t0_2<Any> = mutableFeedback
    val events = SingleEventLiveData<Any>()
    val isLoading = t0_2(false)

    // Paged notifications, newest first.
    val pagedList = run {
        val config = PagedList.Config.Builder().apply {
            // With pages of 10 and a prefetch distance of 2, the next page is requested once
            // reading reaches about item 8 of the first 10 loaded.
            setPageSize(10)
            setPrefetchDistance(2)
            setInitialLoadSizeHint(10)
        }.build()
        // Rows come newest first, ordered by created descending.
        val dataSourceFactory = notificationRepository.dao.pagedNotifications()
        // This one IO executor runs the source fetches.
        LivePagedListBuilder(dataSourceFactory, config)
            .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
            .build()
    }

    val title: String = (translationsRepository as TranslationsStringProvider).getString(
        com.quaranix.bocconnect.engage.android.R.string.tab_notifications_title
    )

    val noPermissionMessage = translatedString(com.quaranix.bocconnect.engage.android.R.string.shared_no_permission_subtitle)
    val errorMessage = translatedString(com.quaranix.bocconnect.engage.android.R.string.shared_something_went_wrong)

    override fun onCleared() {
        job.cancel()
        job = Job()
    }

    /**
     * The getter runs on each access, so launches always pair the injected context with the
     * current job.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    /**
     * Loads the backend's notifications into the list. When the backend can't be reached the
     * stored ones stay.
     */
    fun refresh() {
        launch {
            isLoading.postValue(true)
            // runCatching absorbs any failure, so isLoading goes back to false whether the refresh
            // succeeds or throws.
            runCatching { notificationRepository.refresh() }
            isLoading.postValue(false)
        }
    }

    /**
     * The row shows the notification as seen once the stored one changed.
     */
    suspend fun markSeen(notification: Notification) {
        // This suspends and does not launch a coroutine itself, so the caller must provide one.
        notificationRepository.markSeen(notification.id)
    }

    fun openNews(newsUrl: String, onNavigate: NavigationCallback, onError: ErrorCallback) {
        // This runs in the framework's viewModelScope, not under job, and the outcome reaches the
        // caller only through the two callbacks.
        viewModelScope.launch {
            newsRepository.openNews(newsUrl, onNavigate, onError)
        }
    }
}
