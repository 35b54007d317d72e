package com.quaranix.messenger.android.feature.home.timeline.details

import ag.TimelineItemWrapper
import app.feed.model.TypedWebSocketResponse
import entity.TimelineItem
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import ag.Contact
import app.timeline.details.TimelineItemWithMentions
import app.timeline.details.TimelineItemAnalyticsCoroutine
import mentions.MentionParser
import model.Sender
import translations.TranslationConfig
import app.comment.ContactRepository
import app.comment.TimelineRepository
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import app.livedata.LiveDataUtils
import gg.AnalyticsEventRepository
import data.LikesRepository
import social.SocialReactionsRepository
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
import app.realtime.TimelineItemTopic
import details.TimelineScreenState
import model.TargetKey
import model.TimelineItem as TimelineListItem
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import retrofit2.HttpException
import java.io.IOException
import logging.Logger
import core.FeatureManager
import pc.BaseViewModel as ModelObserver
import app.links.AnalyticsTracker
import app.links.SingleEventLiveData
import app.links.isTrue
import app.realtime.CommentSubscriptionKey
import app.realtime.WebSocketSubscriptionManager
import wf.AttachmentUploader
import wf.CommentsInteractor
import wf.StoryRepository
import storage.SharedPrefsStorage
import com.quaranix.messenger.android.io.persistence.data.Attachment

/**
 * Manages the data for timeline details.
 */
class TimelineDetailsViewModel(
  private val timelineInteractor: AttachmentUploader,
  val sharedPrefsStorage: SharedPrefsStorage,
  val viewModelErrorHandler: ViewModelErrorHandler,
  private val dispatcher: CoroutineContext,
  val featureManager: FeatureManager,
  private val commentsInteractor: CommentsInteractor,
  private val likesRepository: LikesRepository,
  private val contactRepository: ContactRepository,
  @JvmField val analyticsEventRepository: AnalyticsEventRepository,
  private val timelineRepository: TimelineRepository,
  val analyticsTracker: AnalyticsTracker,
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
  val isStory: Boolean = savedStateHandle.get<Boolean>("isStory").isTrue()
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
  @JvmField val createdAt = System.currentTimeMillis()

  val isLoading = MutableLiveData<Boolean>().apply { value = false }
  /**
   * Each new id swaps to that item's sticky flow, and asLiveData collects it only while
   * timelineItem has an active observer.
   */
  val timelineItem: LiveData<TimelineItemWrapper> = LiveDataUtils.switchMap(itemIdLiveData) {
    timelineRepository.getTimelineItemStickyFlow(it).map { wrapper -> wrapper.copy(attachments = loadedAttachments) }.asLiveData()
  }

  /**
   * The files the backend sent with the item when this screen last loaded it.
   */
  private var loadedAttachments: List<Attachment> = emptyList()

  /**
   * The item with the stored contacts its text mentions, then those of the users a praise praises:
   * one per handle in order, Contact.EMPTY where none is stored.
   */
  val timelineItemState: LiveData<TimelineItemWithMentions> = LiveDataUtils.switchMap(timelineItem) { wrapper ->
    liveData(dispatcher) {
      val handles = MentionParser.parseIds(wrapper?.item?.data?.text.orEmpty()) + wrapper?.item?.praisedSenders.orEmpty()
      emit(TimelineItemWithMentions(wrapper, handles.map { contactRepository.findCreator(it) ?: Contact.EMPTY }))
    }
  }

  /**
   * This screen follows no second, shared item beside its own, so there is no state to show for one.
   */
  val sharedItemState: LiveData<TimelineItemWithMentions>? = null

  /**
   * The item's author, for the screen to open.
   */
  val authorProfile: LiveData<Sender?> = LiveDataUtils.map(timelineItem) { it?.item?.author?.toSender() }

  val translationConfig = TranslationConfig(sharedPrefsStorage)

  /**
   * A translatable item, once, when the screen first loaded it: its text is translated right away.
   */
  val itemToTranslate = SingleEventLiveData<TimelineItem?>()

  private var loadedOnce = false

  fun getString(resId: Int): String = resources.getString(resId)

  fun getText(resId: Int): CharSequence = resources.getText(resId)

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

  /** Emits, once who reacted was reloaded, whether the list opens as a tablet's dialog. */
  val reactionsOpened = SingleEventLiveData<Boolean>()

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

  val storyLiveData = LiveDataUtils.switchMap(timelineItem) {
    storyRepository.getStoryByItemId(it?.item?.slug.orEmpty()).asLiveData()
  }

  private val subscriptions = mutableMapOf<CommentSubscriptionKey, Observer<Any>>()
  val errorMessage = MutableLiveData<String?>()
  /**
   * The last real-time update of the comments that arrived over the socket.
   */
  val commentsLive = MutableLiveData<TypedWebSocketResponse>()

  val reactionState: MutableLiveData<ReactionState> =
      MutableLiveData<ReactionState>().apply { value = ReactionState.NONE }

  /**
   * refreshJob is kept so onCleared can cancel the endless loop directly.
   */
  init {
    refreshJob = launch { loadLikesAndComments() }
  }

  val noPermissionSubtitle = translatedString(R.string.shared_no_permission_subtitle)
  val notAvailableMessage = translatedString(R.string.timeline_post_not_available_or_deleted)
  val storyTitle = translatedString(R.string.stories_story_details_title)
  val detailsTitle = translatedString(R.string.timeline_post_details)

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
        webSocketSubscriptionManager.subscribe(it.key).removeObserver(it.value)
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
        Logger.instance.log(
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
      try {
        val likes = if (like) {
          socialReactionsRepository.reactToItem(
              targetType = targetType,
              timelineItemId = timelineITemId,
              senderId = senderId, targetId = targetId, likeId = likeId,
          )
        } else {
          socialReactionsRepository.removeReaction(
              targetType = targetType,
              timelineItemId = timelineITemId,
              senderId = senderId, targetId = targetId, likeId = likeId,
          )
        }
        timelineRepository.updateLikeCountResponse(timelineITemId, likes)
      } catch (e: IOException) {
        viewModelErrorHandler.handle(e)
      } catch (e: HttpException) {
        viewModelErrorHandler.handle(e)
      }
    }
  }

  fun loadPost(postId: String) {
    launch {
      try {
        // The box is loaded before the item is read, so getTimelineItem sees whatever that load
        // stored.
        timelineRepository.storeTimelineItem(timelineInteractor.loadTimelineItemsBoxByPublicId(postId))
        timelineRepository.getTimelineItem(postId)
      } catch (e: IOException) {
        viewModelErrorHandler.handle(e)
      } catch (e: HttpException) {
        viewModelErrorHandler.handle(e)
      }
    }
  }

  /**
   * The screen's state, again whenever the stored item changes.
   */
  val timelineWrapper: LiveData<TimelineScreenState> = LiveDataUtils.map(timelineItem) {
    TimelineScreenState.of(it?.item)
  }

  /**
   * The item once it is stored, once for each item id: what it stands for is loaded from there.
   */
  val targetItem: LiveData<TimelineItem> = LiveDataUtils.switchMap(itemIdLiveData) { id ->
    timelineRepository.getTimelineItemStickyFlow(id).take(1).map { it.item }.asLiveData()
  }

  /**
   * Fires when the backend no longer has the item; its stored copy is gone by then.
   */
  val itemDeleted = SingleEventLiveData<Unit>()

  /**
   * An item reported by others leaves the stored timeline; when it is the item shown here, the
   * screen learns it is gone.
   */
  fun removeReportedItem(itemId: String) {
    launch {
      timelineRepository.deleteItem(itemId)
      if (itemId == itemIdLiveData.value) {
        itemDeleted.postValue(Unit)
      }
    }
  }

  /**
   * A link to the item for the user to share elsewhere.
   */
  val shareLink = SingleEventLiveData<String>()

  /**
   * The id of an item, or of a story, a section of the screen selected for the screen to open.
   */
  val selectedItemId = SingleEventLiveData<String>()
  val selectedStoryId = SingleEventLiveData<String>()

  fun selectItem(itemId: String) {
    selectedItemId.postValue(itemId)
  }

  fun selectStory(storyId: String) {
    selectedStoryId.postValue(storyId)
  }

  /**
   * The item the actions below act on, as the screen last showed it.
   */
  private var currentItem: TimelineItem? = null

  fun loadItem(timelineItem: TimelineItem) {
    currentItem = timelineItem
  }

  /**
   * Shows the item's text in the user's content language; when it shows a translation already,
   * loads the item's own text again.
   */
  fun translateTimelineItem(item: TimelineItem) {
    val data = item.data ?: return
    if (data.translated == true) {
      refresh(item.id)
      return
    }
    launch {
      try {
        val translation = timelineInteractor.translate(data.text.orEmpty(), sharedPrefsStorage.contentLanguage).content
        timelineRepository.updateData(item.id, data.withTranslation(translation))
      } catch (e: IOException) {
        viewModelErrorHandler.handle(e)
      } catch (e: HttpException) {
        viewModelErrorHandler.handle(e)
      }
    }
  }

  /**
   * Deletes the item on the backend; once it is gone the screen learns it, as for any removed item.
   */
  fun finishIfRemoved(timelineId: String) {
    launch {
      try {
        timelineInteractor.deleteTimelineItem(timelineId)
        removeReportedItem(timelineId)
      } catch (e: IOException) {
        viewModelErrorHandler.handle(e)
      } catch (e: HttpException) {
        viewModelErrorHandler.handle(e)
      }
    }
  }

  /**
   * Loads the item, and the post the screen was opened for, from the backend into the store the
   * screen follows.
   */
  fun loadData() {
    if (timelineItemId.isNotEmpty()) {
      refresh(timelineItemId)
    }
    if (hasPostId) {
      loadPost(postId)
    }
  }

  fun refreshItem(timelineItem: TimelineListItem) {
    refresh(timelineItem.id)
  }

  private fun refresh(itemId: String) {
    launch {
      isRefreshing.postValue(true)
      try {
        val response = timelineInteractor.loadTimelineItemsBoxByPublicId(itemId)
        loadedAttachments = response.attachments.orEmpty().map { it.toAttachment(response.id, it.id) }
        timelineRepository.storeTimelineItem(response)
        if (!loadedOnce) {
          loadedOnce = true
          timelineRepository.getTimelineItem(itemId)?.takeIf { it.isTranslatable }?.let { itemToTranslate.postValue(it) }
        }
      } catch (e: HttpException) {
        if (e.code() == 404) {
          timelineRepository.deleteItem(itemId)
          itemDeleted.postValue(Unit)
        } else {
          viewModelErrorHandler.handle(e)
        }
      } catch (e: IOException) {
        viewModelErrorHandler.handle(e)
        if (timelineRepository.getTimelineItem(itemId) == null) {
          errorMessage.postValue(notAvailableMessage.value)
        }
      } finally {
        isRefreshing.postValue(false)
      }
    }
  }

  fun markAsRead(timelineItem: TimelineListItem) {
    launch { timelineRepository.markAsRead(timelineItem.id) }
  }

  /**
   * Called with the time the screen was left, or 0 when it is shown again. Leaving it reports how
   * long the item's details were looked at and marks an unread item read.
   */
  fun timelineItemReadReference(leftAt: Long) {
    val item = currentItem ?: return
    if (leftAt != 0L) {
      launch(block = TimelineItemAnalyticsCoroutine(this, item.id, leftAt, null) as suspend CoroutineScope.() -> Unit)
      if (item.unread == true) {
        launch { timelineRepository.markAsRead(item.id) }
      }
    }
  }

  /**
   * Follows the item's comments: each new, changed or deleted comment loads the item again, with
   * its new comment count.
   */
  fun openComments() {
    val item = currentItem ?: return
    val token = item.subscriptionToken
    if (!token.isNullOrBlank()) {
      val key = CommentSubscriptionKey(item.id, TargetTypeEnum.TIMELINE_ITEM.value, token, TimelineItemTopic.INSTANCE)
      if (!subscriptions.containsKey(key)) {
        val observer = Observer<Any> { refresh(item.id) }
        webSocketSubscriptionManager.subscribe(key).observeForever(observer)
        subscriptions[key] = observer
      }
    }
    commentsList.value = Unit
  }

  /**
   * Likes the item, or takes the like back.
   */
  fun onLikeClick() {
    val item = currentItem ?: return
    val liked = item.likeCountResponse?.likedBySender == true
    reactToItem(TargetTypeEnum.TIMELINE_ITEM, item.id, sharedPrefsStorage.currentUserId(), !liked, item.id, null, item)
    likesList.value = Unit
  }

  /**
   * Loads who reacted to the item, afresh.
   */
  fun openReactions() {
    val item = currentItem ?: return
    launch {
      likesRepository.refreshReactions(TargetKey(item.id, TargetTypeEnum.TIMELINE_ITEM.value))
      reactionsList.postValue(Unit)
    }
  }

  suspend fun loadReactions(item: TimelineItem, isTablet: Boolean) {
    likesRepository.refreshReactions(TargetKey(item.id, TargetTypeEnum.TIMELINE_ITEM.value))
    reactionsOpened.postValue(isTablet)
  }

  fun share() {
    val item = currentItem ?: return
    shareLink.value = "https://" + sharedPrefsStorage.getDomain() + "/timeline/item/" + item.id
  }

  fun onToggleSubscription() {
    val item = currentItem ?: return
    val subscribed = !item.subscribedForNotifications
    launch {
      try {
        timelineInteractor.setSubscribed(item.id, subscribed)
        timelineRepository.updateSubscribedForNotifications(item.id, subscribed)
      } catch (e: IOException) {
        viewModelErrorHandler.handle(e)
      } catch (e: HttpException) {
        viewModelErrorHandler.handle(e)
      }
    }
  }

  fun onToggleBookmark() {
    val item = currentItem ?: return
    val bookmarkId = item.bookMarkId
    launch {
      try {
        if (bookmarkId != null) {
          timelineInteractor.removeBookmark(bookmarkId)
          timelineRepository.updateBookmarkId(item.id, null)
        } else {
          timelineRepository.updateBookmarkId(item.id, timelineInteractor.bookmark(item.id).id)
        }
      } catch (e: IOException) {
        viewModelErrorHandler.handle(e)
      } catch (e: HttpException) {
        viewModelErrorHandler.handle(e)
      }
    }
  }
}
