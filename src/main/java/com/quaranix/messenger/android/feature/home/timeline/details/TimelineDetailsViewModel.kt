package com.quaranix.messenger.android.feature.home.timeline.details

import ag.TimelineItemWrapper
import ag.TimelineItem
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.comment.ContactRepository
import app.comment.TimelineRepository
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import g0.LiveDataUtils
import gg.AnalyticsEventRepository
import gg.LikesRepository
import gg.SocialReactionsRepository
import translations.TranslationsRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import errors.ViewModelErrorHandler
import app.timeline.details.ReactionState
import nx.Logging
import core.FeatureManager
import pc.ModelObserver
import app.links.AnalyticsTracker
import app.links.SingleEventLiveData
import app.links.isTrue
import app.realtime.CommentSubscriptionKey
import app.realtime.WebSocketSubscriptionManager
import wf.AttachmentUploader
import wf.CommentsInteractor
import wf.StoryRepository
import yf.SharedPrefsStorage

/**
 * Manages the data for timeline details.
 */
class TimelineDetailsViewModel(
  private val timelineInteractor: AttachmentUploader,
  private val sharedPrefsStorage: SharedPrefsStorage,
  private val viewModelErrorHandler: ViewModelErrorHandler,
  private val dispatcher: CoroutineContext,
  private val featureManager: FeatureManager,
  private val commentsInteractor: CommentsInteractor,
  private val likesRepository: LikesRepository,
  private val contactRepository: ContactRepository,
  private val analyticsEventRepository: AnalyticsEventRepository,
  private val timelineRepository: TimelineRepository,
  private val mixpanelManager: AnalyticsTracker,
  private val webSocketSubscriptionManager: WebSocketSubscriptionManager,
  private val storyRepository: StoryRepository,
  private val socialReactionsRepository: SocialReactionsRepository,
  translationsRepository: TranslationsRepository,
  savedStateHandle: SavedStateHandle,
  private val resources: Resources
) : ModelObserver(translationsRepository), CoroutineScope {

  private var viewModelJob: Job? = null
  /**
   * A missing argument becomes an empty string instead of null, so itemIdLiveData below always
   * starts with a non-null value.
   */
  var timelineItemId = savedStateHandle.get<String>("timelineItemId").orEmpty()
  private val postId: String = savedStateHandle.get<String>("comms_post_id").orEmpty()
  private val isStory: Boolean = isTrue(savedStateHandle.get<Boolean>("isStory"))
  private var refreshJob: Job? = null
  /**
   * Fixed at construction; later calls to loadPost do not change it.
   */
  val hasPostId: Boolean = postId.isNotEmpty()

  private val itemIdLiveData: MutableLiveData<String> = MutableLiveData(timelineItemId)

  private val disposables = CompositeDisposable()
  /**
   * onCleared cancels this job and puts a fresh one in its place, so a launch after clearing still
   * gets a live parent.
   */
  private var viewModelJobRef: CompletableJob = Job()
  override val coroutineContext: CoroutineContext
    get() = dispatcher + viewModelJobRef
  private val createdAt = System.currentTimeMillis()

  val isLoading = MutableLiveData<Boolean>().apply { value = false }
  /**
   * Each new id swaps to that item's sticky flow, and asLiveData collects it only while
   * timelineItem has an active observer.
   */
  val timelineItem: LiveData<TimelineItemWrapper> = LiveDataUtils.switchMap(itemIdLiveData) {
    timelineRepository.getTimelineItemStickyFlow(it).asLiveData()
  }

  /**
   * distinctUntilChanged keeps equal wrappers from emitting again, so observers of author, title
   * and content fire only on real changes.
   */
  val itemAuthor = LiveDataUtils.map(LiveDataUtils.distinctUntilChanged(timelineItem)) {
    it?.item?.authorSlug
  }

  /**
   * A null item becomes an empty slug, and that empty slug is still passed to getPinnedItemsFlow.
   */
  val itemTitle = LiveDataUtils.switchMap(LiveDataUtils.distinctUntilChanged(timelineItem)) {
    timelineRepository.getPinnedItemsFlow(it?.item?.slug.orEmpty()).asLiveData()
  }

  val itemContent = LiveDataUtils.map(LiveDataUtils.distinctUntilChanged(timelineItem)) {
    it?.item?.contentText.orEmpty()
  }

  val isLoadingLikes = MutableLiveData<Boolean>().apply { value = false }
  val isRefreshing = MutableLiveData<Boolean>(false)
  val likesList = SingleEventLiveData<Unit>()
  val commentsList = SingleEventLiveData<Unit>()

  val reactionsList = SingleEventLiveData<Unit>()

  /**
   * This initializer launches a coroutine, so it must stay below viewModelJobRef and dispatcher,
   * which coroutineContext reads. It uses postValue because the coroutine may not run on the main
   * thread.
   */
  val hasLikes: MutableLiveData<Boolean>? =
      if (postId.isNotEmpty()) MutableLiveData<Boolean>().apply {
        launch {
          postValue(timelineRepository.getTimelineItem(postId) != null)
        }
      } else {
        null
      }

  private val storyLiveData = LiveDataUtils.switchMap(timelineItem) {
    storyRepository.getStoryByItemId(it?.item?.slug.orEmpty()).asLiveData()
  }

  private val subscriptions = mutableMapOf<CommentSubscriptionKey, Observer<Any>>()
  val errorMessage = MutableLiveData<String?>()

  val reactionState: MutableLiveData<ReactionState> =
      MutableLiveData<ReactionState>().apply { value = ReactionState.NONE }

  /**
   * refreshJob is kept so onCleared can cancel the endless loop directly.
   */
  init {
    refreshJob = launch { loadLikesAndComments() }
  }

  val noPermissionSubtitle = stringLiveData(R.string.shared_no_permission_subtitle)
  val notAvailableMessage = stringLiveData(R.string.timeline_post_not_available_or_deleted)
  val storyDetailsTitle = stringLiveData(R.string.stories_story_details_title)
  val detailsTitle = stringLiveData(R.string.timeline_post_details)

  override fun onCleared() {
    viewModelJob?.cancel()
    viewModelJob = null
    refreshJob?.cancel()
    refreshJob = null
    // Cancelling the scope's job also stops every coroutine started with launch in this class.
    viewModelJobRef.cancel()
    viewModelJobRef = Job()
    disposables.clear()

    // Observers are removed so the subscription manager keeps no reference to this cleared
    // ViewModel.
    subscriptions.forEach {
      if (it.value != null)
        webSocketSubscriptionManager.getLiveData(it.key).removeObserver(it.value)
    }
    subscriptions.clear()
  }

  // Runs every minute for as long as the coroutine scope is active.
  private suspend fun loadLikesAndComments() {
    // The loop has no exit; it ends only when cancellation is raised at delay.
    while (true) {
      // A null value fails this check the same way true does, so nothing is logged until isLoading
      // is explicitly false.
      if (isLoading.value == false) {
        isLoadingLikes.postValue(true)
        Logging.logger.log(
            "Loading likes and comments for timeline item ${
              timelineItem.value?.item?.slug ?: "?"
            }..."
        )
      }
      // 60_000 ms is one minute between passes.
      delay(60_000L)
    }
  }

  fun loadItemBySlug(slug: String, itemType: TimelineItemType) {
    launch {
      timelineRepository.getTimelineItem(slug)
    }
  }

  fun reactToItem(
    targetType: TargetTypeEnum,
    targetId: String,
    senderId: String,
    like: Boolean,
    timelineITemId: String,
    likeId: String?,
    item: TimelineItem
  ) {
    launch {
      if (like) {
        timelineRepository.reactToItem(
            targetType = targetType,
            timelineItemId = timelineITemId,
            senderId = senderId, targetId = targetId, likeId = likeId,
        )
      } else {
        timelineRepository.removeReaction(
            targetType = targetType,
            timelineItemId = timelineITemId,
            senderId = senderId, targetId = targetId, likeId = likeId,
        )
      }
    }
  }

  fun loadPost(postId: String) {
    launch {
      // The box is loaded before the item is read, so getTimelineItem sees whatever that load
      // stored.
      timelineInteractor.loadTimelineItemsBoxByPublicId(postId)
      timelineRepository.getTimelineItem(postId)
    }
  }
}
