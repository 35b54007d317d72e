package com.quaranix.messenger.android.feature.home.timeline

import android.content.res.Resources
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
import gg.InvalidationTracker
import gg.LikesRepository
import gg.SocialReactionsRepository
import translations.TranslationsRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.timeline.ui.FeedLoadJob
import app.timeline.ui.ReloadTimelineJob
import app.timeline.ui.TimelineInitJob
import app.timeline.ui.TimelineSyncJob
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import errors.ViewModelErrorHandler
import org.json.JSONObject
import core.FeatureManager
import pc.ModelObserver
import app.links.AnalyticsTracker
import app.links.SingleEventLiveData
import uc.PagingCallbacks
import app.home.CallbackHandler
import app.realtime.CommentSubscriptionKey
import app.realtime.SubscriptionManager
import app.realtime.UserTimelineItemCreatedTopic
import wf.AttachmentUploader
import yf.SharedPrefsStorage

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
    val senderId: String = savedStateHandle.get<String>("senderId") ?: sharedPrefsStorage.getUserId()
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

    /**
     * Read on every launch, so coroutines started after onCleared swaps the job attach to the new,
     * uncancelled job.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx.plus(job)

    init {
        // Init blocks and property initializers run in declaration order, so this launch happens
        // before timelineItems and the LiveData fields below are assigned.
        launch(block = TimelineInitJob(this, null))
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
            .U(EntityMapper(7))
            .U(CallbackHandler(this, 10))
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
    val subscriptions = LinkedHashMap<CommentSubscriptionKey, Observer<JSONObject>>()
    val noPermissionLiveData: MutableLiveData<String?> =
        getTranslation(R.string.shared_no_permission_subtitle)
    val alreadyOnRequestedViewError: MutableLiveData<String?> =
        getTranslation(R.string.shared_already_on_requested_view_error)

    val titleLiveData: MutableLiveData<String?> =
        if (featureManager.isTimelineTitleEnabled()) {
            getTranslation(R.string.timeline_title)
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
                webSocketSubscriptionManager.liveDataFor(it).removeObserver(observer)
            }
        }
        subscriptions.clear()
        // Leaving one's own timeline through a sender feed flags that the personal timeline must
        // reload.
        if (feedKind == "sender" && senderId == sharedPrefsStorage.getUserId()) {
            invalidationTracker.needsReload.j(true)
        }
    }

    fun isOwnPersonalTimeline(): Boolean =
        sharedPrefsStorage.getUserId() == senderId && feedKind == "personal"

    fun refresh(timelineItemWasSent: Boolean) {

        // Set before any job starts, so the indicator shows for every feed type.
        isLoadingLiveData.j(true)

        if (feedType == FeedType.PERSONAL_TIMELINE) {
            launch(block = TimelineSyncJob(this, null))

            // A personal refresh counts as a reload: the flag is cleared and the reset time
            // recorded.
            invalidationTracker.needsReload.j(false)
            invalidationTracker.lastResetTime = System.currentTimeMillis()
            if (timelineItemWasSent) {

                launch(block = FeedLoadJob(this, null))
            }
        }

        // Runs for every feed type, after the personal-only jobs have been launched.
        launch(block = ReloadTimelineJob(this, null))
    }

    fun unsubscribeFromUpdates() {

        // Returns without effect for other feed types, or when this topic has no entry in
        // subscriptions.
        if (feedType != FeedType.PERSONAL_TIMELINE) return

        val topic = CommentSubscriptionKey("", null, null, UserTimelineItemCreatedTopic)

        if (subscriptions.containsKey(topic)) {
            // The map entry is removed together with the unsubscribe, so onCleared does not detach
            // it again.
            webSocketSubscriptionManager.unsubscribe(topic)
            subscriptions.remove(topic)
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
