package com.quaranix.messenger.android.feature.home.timeline

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import b0.FormatUtils
import app.comment.ContactRepository
import app.comment.EntityMapper
import app.comment.TimelineRepository
import com.quaranix.bocconnect.engage.android.R
import app.news.FeedType
import gg.AnalyticsEventRepository
import app.repository.InvalidationTracker
import data.LikesRepository
import social.SocialReactionsRepository
import translations.TranslationsRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.timeline.ui.FeedLoadJob
import app.timeline.ui.ReloadTimelineJob
import app.timeline.ui.TimelineInitJob
import app.timeline.ui.TimelineSyncJob
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import storage.TimelineItemEntry
import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.feature.home.timeline.details.reactToItem
import com.quaranix.messenger.android.feature.home.timeline.details.removeReaction
import app.event.EventArgs
import app.feed.model.TypedWebSocketResponse
import org.json.JSONObject
import errors.ViewModelErrorHandler
import core.FeatureManager
import pc.BaseViewModel as ModelObserver
import app.links.AnalyticsTracker
import app.links.SingleEventLiveData
import uc.PagingCallbacks
import app.home.CallbackHandler
import app.realtime.CommentSubscriptionKey
import app.realtime.WebSocketSubscriptionManager as SubscriptionManager
import app.realtime.UserTimelineItemCreatedTopic
import wf.AttachmentUploader
import storage.SharedPrefsStorage

class TimelineViewModel(
    val timelineInteractor: AttachmentUploader,
    val featureManager: FeatureManager,
    val viewModelErrorHandler: ViewModelErrorHandler,
    val contactRepository: ContactRepository,
    val analyticsEventRepository: AnalyticsEventRepository,
    val timelineRepository: TimelineRepository,
    val sharedPrefsStorage: SharedPrefsStorage,
    val coroutineCtx: CoroutineContext,
    val likesRepository: LikesRepository,
    val webSocketSubscriptionManager: SubscriptionManager,
    val invalidationTracker: InvalidationTracker,
    resources: Resources,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle,
    val mixpanelManager: AnalyticsTracker,
    val socialReactionsRepository: SocialReactionsRepository,
) :
    ModelObserver(
        translationsRepository
    ),
    CoroutineScope {

    /**
     * With no "senderId" argument this is the signed-in user's id, read once at construction.
     */
    val senderId: String = savedStateHandle.get<String>("senderId") ?: sharedPrefsStorage.currentUserId()
    val senderName: String = savedStateHandle.get("senderName")
        ?: resources.getString(R.string.timeline_title)
    /**
     * The kind depends only on whether a "senderId" argument was passed, not on its value. A feed
     * opened with the current user's own id is still "sender".
     */
    val feedKind: String = if (savedStateHandle.get<Any>("senderId") != null) "sender" else "personal"

    val feedType: FeedType =
        savedStateHandle.get("feedType") ?: FeedType.PERSONAL_TIMELINE

    val darkMessageLiveData: MutableLiveData<String?> = MutableLiveData()
    val disposables = CompositeDisposable()
    var job: CompletableJob = Job()
    val cache = LinkedHashMap<Any, Any>()
    val timestamp: String = FormatUtils.formatNow(DATE_FORMAT)

    /** The time of reading, formatted as [timestamp]: a reload with it holds the items created until now. */
    val timestampFormat: String
        get() = FormatUtils.formatNow(DATE_FORMAT)

    /**
     * A job that fails, e.g. a load while offline, goes to the error handler instead of ending the
     * app.
     */
    private val jobErrors = CoroutineExceptionHandler { _, throwable -> viewModelErrorHandler.handle(throwable) }

    /**
     * Read on every launch, so coroutines started after onCleared swaps the job attach to the new,
     * uncancelled job.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx.plus(job).plus(jobErrors)

    init {
        // Init blocks and property initializers run in declaration order, so this launch happens
        // before timelineItems and the LiveData fields below are assigned.
        launch(block = TimelineInitJob(this))
    }

    val timelineItems = run {
        // The first load and each page are both 8 items. The next page is requested when 2 items
        // remain unseen.
        val config = PagedList.Config.Builder()
            .setInitialLoadSizeHint(8)
            .setPageSize(PAGE_SIZE)
            .setPrefetchDistance(2)
            .build()
        val dataSourceFactory = timelineRepository.getTimelineItems(senderId)
            .map(EntityMapper(7))
            .map(CallbackHandler(this, 10)::invoke)
        LivePagedListBuilder(dataSourceFactory, config)
            .setBoundaryCallback(PagingCallbacks(this, 4))
            .build()
    }

    val isLoadingLiveData: MutableLiveData<Boolean?> = MutableLiveData(false)
    val isLoadingMoreLiveData: MutableLiveData<Boolean?> = MutableLiveData(false)
    val isEmptyLiveData: MutableLiveData<Boolean?> = MutableLiveData(false)
    val createPostError: SingleEventLiveData<Any> = SingleEventLiveData()
    val noNewTimelineItemsHintLiveData: SingleEventLiveData<Any> = SingleEventLiveData()
    val messageEvent: SingleEventLiveData<Any> = SingleEventLiveData()
    val updateLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    @JvmField
    val subscriptions = LinkedHashMap<CommentSubscriptionKey, Observer<Any>>()

    /** The live events of the shown items, handed on by ItemCreatedHandler. */
    val webSocketEvent: MutableLiveData<TypedWebSocketResponse> = MutableLiveData()
    val noPermissionLiveData: MutableLiveData<String> =
        translate(R.string.shared_no_permission_subtitle)
    val alreadyOnRequestedViewError: MutableLiveData<String> =
        translate(R.string.shared_already_on_requested_view_error)

    val translatedItem: MutableLiveData<TimelineItemEntry> = MutableLiveData()

    val titleLiveData: MutableLiveData<String> =
        if (featureManager.isTimelineTitleEnabled()) {
            translate(R.string.timeline_title)
        } else {
            MutableLiveData("")
        }

    override fun onCleared() {
        job.cancel()
        // Replaced instead of only cancelled, so coroutineContext still yields a live job after
        // clearing.
        job = Job()
        disposables.clear()
        // Each observer is detached from its websocket LiveData before the map is emptied.
        // Clearing the map first would leave them attached.
        subscriptions.keys.forEach {
            subscriptions[it]?.let { observer ->
                webSocketSubscriptionManager.subscribe(it).removeObserver(observer)
            }
        }
        subscriptions.clear()
        // Leaving one's own timeline through a sender feed flags that the personal timeline must
        // reload.
        if (feedKind == "sender" && senderId == sharedPrefsStorage.currentUserId()) {
            invalidationTracker.needsReload.postValue(true)
        }
    }

    fun isOwnPersonalTimeline(): Boolean =
        sharedPrefsStorage.currentUserId() == senderId && feedKind == "personal"

    fun refresh(timelineItemWasSent: Boolean) {

        // Set before any job starts, so the indicator shows for every feed type.
        isLoadingLiveData.postValue(true)
        refreshEvents.postValue(Unit)

        if (feedType == FeedType.PERSONAL_TIMELINE) {
            launch(block = TimelineSyncJob(this))

            // A personal refresh counts as a reload: the flag is cleared and the reset time
            // recorded.
            invalidationTracker.needsReload.postValue(false)
            invalidationTracker.lastResetTime = System.currentTimeMillis()
            if (timelineItemWasSent) {

                launch(block = FeedLoadJob(this))
            }
        }

        // Runs for every feed type, after the personal-only jobs have been launched.
        launch { ReloadTimelineJob(this@TimelineViewModel).run() }
    }

    /**
     * Loads one page of this timeline from the backend and stores it: the newest page when before
     * is null, else the page of items created before it (epoch milliseconds).
     */
    suspend fun loadPage(before: Long?) {
        val loadingState = if (before == null) isLoadingLiveData else isLoadingMoreLiveData
        loadingState.postValue(true)
        try {
            val items = timelineInteractor.load(senderId, before?.let { FormatUtils.format(it, DATE_FORMAT) }, true, timestampFormat, feedKind)
            saveTimeline(items, replace = false)
            if (before == null) {
                isEmptyLiveData.postValue(items.isEmpty())
            }
        } catch (e: Exception) {
            viewModelErrorHandler.handle(e)
            errorEvents.postValue(e)
        } finally {
            loadingState.postValue(false)
        }
    }

    /**
     * Stores loaded items (newest first) as this timeline's, with the languages their texts are in,
     * so that those in another of the network's languages than the user reads offer a translation;
     * with replace, the timeline's stored items are dropped first.
     */
    suspend fun saveTimeline(items: List<TimelineItemResponse>, replace: Boolean) = withContext(Dispatchers.IO) {
        if (replace) {
            timelineRepository.deleteBySenderId(senderId)
        }
        TimelineRepository.saveTimeline(
            timelineRepository, items, senderId, true, null, null, null,
            timelineInteractor.loadLanguages(items), sharedPrefsStorage.contentLanguage, timelineInteractor.loadContentLanguages()
        )
    }

    /**
     * Whether the backend's newest page holds an item created after the newest one shown.
     */
    suspend fun hasNewerItems(): Boolean {
        val newestShown = (timelineItems.value?.firstOrNull() as TimelineItemEntry?)?.item?.created ?: 0L
        val newest = timelineInteractor.load(senderId, null, true, FormatUtils.formatNow(DATE_FORMAT), feedKind)
        return newest.any { it.created > newestShown }
    }

    /**
     * Shows the translation the item got before, if any; translations are kept in [cache] by
     * item id.
     */
    fun loadTranslation(uiItem: TimelineItemEntry) {
        uiItem.translation = cache[uiItem.item.id] as String?
    }

    /**
     * Translates a translatable item's text into the user's content language, once per item;
     * [translatedItem] tells when it arrived.
     */
    fun loadAutoTranslation(uiItem: TimelineItemEntry) {
        val item = uiItem.item
        val text = item.data?.text
        if (!item.isTranslatable || text.isNullOrBlank() || cache.containsKey(item.id)) return
        launch {
            try {
                val translation = timelineInteractor.translate(text, sharedPrefsStorage.contentLanguage).content
                cache[item.id] = translation
                uiItem.translation = translation
                translatedItem.postValue(uiItem)
            } catch (e: Exception) {
                viewModelErrorHandler.handle(e)
            }
        }
    }

    fun unsubscribeFromUpdates() {

        // Returns without effect for other feed types, or when this topic has no entry in
        // subscriptions.
        if (feedType != FeedType.PERSONAL_TIMELINE) return

        val topic = CommentSubscriptionKey("", null, null, UserTimelineItemCreatedTopic.INSTANCE)

        if (subscriptions.containsKey(topic)) {
            // The map entry is removed together with the unsubscribe, so onCleared does not detach
            // it again.
            webSocketSubscriptionManager.unsubscribe(topic)
            subscriptions.remove(topic)
        }
    }

    /**
     * [timelineItems] as the list shows them: CallbackHandler case 10 makes every row a
     * TimelineItemEntry.
     */
    @Suppress("UNCHECKED_CAST")
    val pagedList: LiveData<PagedList<TimelineItemEntry>>
        get() = timelineItems as LiveData<PagedList<TimelineItemEntry>>

    /** Emits when a refresh starts. */
    val refreshEvents: SingleEventLiveData<Any> = SingleEventLiveData()

    /** Emits the error when loading a page failed. */
    val errorEvents: SingleEventLiveData<Any> = SingleEventLiveData()

    /** The list positions to scroll to. */
    val scrollEvents: SingleEventLiveData<Int> = SingleEventLiveData()

    /** The id of the page that [openSlug] looked up. */
    val pageLoadedEvents: SingleEventLiveData<String> = SingleEventLiveData()

    /** The event that [openSlug] looked up. */
    val eventLoadedEvents: SingleEventLiveData<EventArgs> = SingleEventLiveData()

    /** Items already reported as seen in this view model's life. */
    private val seenItemIds = HashSet<String>()

    /**
     * The messages about items created in the user's personal timeline; while it is observed, the
     * socket subscription stays.
     */
    val socketUriId: LiveData<Any>
        get() = webSocketSubscriptionManager.subscribe(
            CommentSubscriptionKey("", null, null, UserTimelineItemCreatedTopic.INSTANCE)
        )

    /** Adds the post to the user's bookmarks. */
    fun savePost(postId: String) {
        launch {
            val bookmark = timelineInteractor.bookmark(postId)
            timelineRepository.updateBookmarkId(postId, bookmark.id)
        }
    }

    /** The item no longer shows in the user's timelines, here and on the backend. */
    fun hideItem(timelineItemId: String) {
        launch {
            timelineInteractor.hide(timelineItemId)
            timelineRepository.deleteItem(timelineItemId)
        }
    }

    /** Deletes the user's own item, on the backend and here. */
    fun deleteItem(timelineItemId: String) {
        launch {
            timelineInteractor.deleteTimelineItem(timelineItemId)
            withContext(Dispatchers.IO) { timelineRepository.deleteItem(timelineItemId) }
        }
    }

    /** Likes the item, or takes the user's like or reaction back; the row shows the new count. */
    fun toggleLike(entry: TimelineItemEntry) {
        val item = entry.item
        val userId = sharedPrefsStorage.currentUserId()
        launch {
            val likes = if (item.likes?.likedBySender == true) {
                socialReactionsRepository.removeReaction(TargetTypeEnum.TIMELINE_ITEM, item.id, userId, item.id, null)
            } else {
                socialReactionsRepository.reactToItem(TargetTypeEnum.TIMELINE_ITEM, item.id, userId, item.id, null)
            }
            withContext(Dispatchers.IO) { timelineRepository.updateLikeCountResponse(item.id, likes) }
        }
    }

    fun markAsRead(entry: TimelineItemEntry) {
        launch(Dispatchers.IO) { timelineRepository.markAsRead(entry.item.id) }
    }

    /** Reports the item as seen to the analytics, once per item. */
    fun markAsSeen(entry: TimelineItemEntry) {
        val item = entry.item
        if (seenItemIds.add(item.id)) {
            mixpanelManager.trackEvent(
                "Timeline Item Seen",
                JSONObject().put("id", item.id).put("type", item.type.name)
            )
        }
    }

    /**
     * Looks up the page (type PAGE) or event (type EVENT) a timeline item links to by its slug;
     * [pageLoadedEvents] or [eventLoadedEvents] tell the result.
     */
    fun openSlug(slug: String, type: TimelineItemType) {
        launch {
            when (type) {
                TimelineItemType.PAGE -> pageLoadedEvents.postValue(timelineInteractor.loadPage(slug).id)
                TimelineItemType.EVENT -> {
                    val event = timelineInteractor.loadEvent(slug)
                    eventLoadedEvents.postValue(EventArgs(event.id, null, event.title, event.startDate.toString()))
                }
                else -> Unit
            }
        }
    }

    /** After the user created a post: the newest items are loaded and the list goes to the top. */
    fun resetAfterResult() {
        refresh(true)
        scrollEvents.postValue(0)
    }

    /** Remembers the newest stored item as the newest one the user has seen. */
    fun updateArticleLatestSeen() {
        launch {
            sharedPrefsStorage.timelineLatestSeen = timelineRepository.latestItemTimestamp
        }
    }

    companion object {
        /**
         * 'Z' is a quoted literal, so the pattern itself applies no zone conversion.
         */
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        private const val PAGE_SIZE = 8
    }
}
