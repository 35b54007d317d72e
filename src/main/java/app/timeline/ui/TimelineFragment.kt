/*
 * Shows a paged timeline for one feed, connecting the view model's LiveData streams to a
 * RecyclerView, a swipe refresh spinner and the host's action button. The adapter is built with
 * this fragment as its listener, so row clicks, shares, reactions and option picks all come back
 * here and go on to the navigator or the view model. Pages and events are not opened straight
 * away: the click stores a pending marker and asks the view model to load the slug, and the
 * matching loaded event does the navigation. Lifecycle callbacks drive refreshing: onCreate loads
 * once, onStart may reload a stale own timeline and subscribes to new items, and onResume and
 * onPause show and hide the post button.
 */
package app.timeline.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.FragmentTimelineBinding
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import app.attachment.shareUrl
import app.attachment.fadeInWithDuration as showAnimated
import app.data.NewsItem
import model.Sender
import app.decoration.TimelineItemDecoration
import app.feed.QuizActionCallback
import app.news.FeedType as TimelineScope
import app.insights.ScrollSpeedCoordinator
import app.media.MediaMetadataFactory
import options.MoreOptionItem
import app.model.NewsEntry
import storage.SharedPrefsStorage
import storage.TimelineItemEntry
import app.navigation.TimelineMetadataHelper
import app.realtime.CommentSubscriptionKey
import app.realtime.MimeTypeGuesser
import app.realtime.UserTimelineItemCreatedTopic
import app.repository.InvalidationTracker
import app.scroll.MultiScrollListener
import app.search.GroupedResultAdapter
import app.share.ShareListener
import app.tabs.ScrollToTopListener
import base.BaseFragment
import app.di.AppComponent
import app.ui.binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The adapter receives this fragment as its single callback target, which is why it implements so
 * many listener interfaces.
 */
@AndroidEntryPoint
class TimelineFragment : BaseFragment(R.layout.fragment_timeline, 20),
    OnClickTimelineItemListener, MarkAsReadListener, GroupedResultAdapter, ShareListener,
    OnClickShareListener, AuthorClickListener, PageLoadCallback, AudioProgressListener,
    OnClickPlaybackListener, ReactionsCallbacks, QuizActionCallback, OnClickBookmarkListener,
    LinkClickListener, ScrollToTopListener {

    @Inject
    lateinit var mediaMetadata: MediaMetadataFactory

    @Inject
    lateinit var sharedPrefsStorage: SharedPrefsStorage

    @Inject
    lateinit var scrollSpeedCoordinator: ScrollSpeedCoordinator

    @Inject
    lateinit var timelineMetadataHelper: TimelineMetadataHelper

    /**
     * Set to true by the first delayed refresh in scheduleAutoRefresh, and nothing here sets it
     * back to false, so that delayed refresh runs at most once per fragment instance.
     */
    private var isAutoRefreshEnabled = false

    /** The page item whose click awaits its loaded page. */
    private var pendingPageItem: TimelineItemEntry? = null

    /** True while an event click awaits its loaded event. */
    private var isEventOpenPending = false

    @Inject
    lateinit var mimeTypeGuesser: MimeTypeGuesser

    @Inject
    lateinit var invalidationTracker: InvalidationTracker

    val viewModel: TimelineViewModel by viewModels()

    val binding by viewBinding(FragmentTimelineBinding::bind)

    /**
     * Lazy and held by the fragment rather than the view, so a recreated view gets the same
     * adapter when it is attached in onViewCreated.
     */
    private val adapter by lazy {
        TimelineAdapter(this)
    }

    private val dividerDecoration by lazy {
        TimelineItemDecoration()
    }

    /**
     * The list's own, since a recreated view gets a new list and a layout manager serves one list.
     */
    private val layoutManager
        get() = binding.recyclerView.layoutManager as LinearLayoutManager

    /**
     * Fills the injected fields by hand: two come from the AppComponent providers, and the casts
     * throw if a provider returns another type; the others are new instances.
     */
    override fun inject() {
        val component = generatedComponent() as AppComponent
        mediaMetadata = MediaMetadataFactory()
        sharedPrefsStorage = component.sharedPrefsStorageProvider.get() as SharedPrefsStorage
        scrollSpeedCoordinator = ScrollSpeedCoordinator()
        timelineMetadataHelper = TimelineMetadataHelper()
        mimeTypeGuesser = MimeTypeGuesser()
        invalidationTracker = component.invalidationTrackerProvider.get() as InvalidationTracker
    }

    override fun savePost(postId: String) {
        viewModel.savePost(postId)
    }

    override fun onAuthorClick(sender: Sender) {
        try {
            // For feed types with ordinal 1, 2 or 3, a click on the sender matching
            // viewModel.senderId scrolls this list to the top instead of opening it again. Any
            // other feed type or sender opens the sender, and a failure shows an error.
            val ordinal = viewModel.feedType.ordinal
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                navigator.openSender(sender)
            } else {
                // the author is the owner of the shown wall
                if (sender.id == viewModel.senderId) {
                    scrollToTop()
                    return
                }
                navigator.openSender(sender)
            }
        } catch (e: Exception) {
            showError()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read once into locals so every observer below uses the same view model and this view's
        // binding.
        val viewModel = viewModel
        val binding = binding
        // On every new paged list, the non-null entries get a subscription launched in the view
        // model, so each emission starts one again for every entry it holds.
        viewModel.pagedList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // Each shown item follows its topic, so its changes reach the list while it shows.
            it.filterNotNull().forEach { entry ->
                viewModel.launch(block = SubscribeCommentsDefaultAction(viewModel, entry, null) as suspend CoroutineScope.() -> Unit)
            }
        }
        // A like of a shown item shows in its row; an item its author deleted meanwhile leaves the list.
        viewModel.webSocketEvent.observe(viewLifecycleOwner) { event ->
            if (event is WebSocketResponse.TimelineLikeWebSocketResponse.LikeResponse) {
                event.content?.let {
                    // The like update is applied in the view model's scope, using the target id,
                    // the reacting sender, time, reaction and counts from the event; an event
                    // without content is ignored.
                    viewModel.launch { applyLikeUpdate(viewModel, it.target.id, it.sender.id, it.created, it.senderReaction, it.count, it.allReactionsByCount) }
                }
            } else if (event is WebSocketResponse.TimelineLikeWebSocketResponse.ItemDeletedResponse) {
                // Deletion goes through the repository on the IO dispatcher, off the main thread.
                event.content?.let { viewModel.launch(Dispatchers.IO) { viewModel.timelineRepository.deleteItem(it) } }
            }
        }
        // Any refresh event turns the spinner on; only the loading flag below turns it off.
        viewModel.refreshEvents.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = true
        }
        // The spinner stops when the newest page has loaded, failed or not.
        viewModel.isLoadingLiveData.observe(viewLifecycleOwner) {
            // Only an explicit false stops it; true and null leave the spinner as it is.
            if (it == false) binding.refreshLayout.isRefreshing = false
        }
        viewModel.scrollEvents.observe(viewLifecycleOwner) { position ->
            binding.recyclerView.smoothScrollToPosition(position)
        }
        viewModel.pageLoadedEvents.observe(viewLifecycleOwner) {
            // Acts only if a page click is waiting. The marker is cleared before navigating, so a
            // later page load doesn't open the page again.
            pendingPageItem?.let { entry ->
                pendingPageItem = null
                navigator.openLinkedPage(it, entry.item.id)
            }
        }
        viewModel.eventLoadedEvents.observe(viewLifecycleOwner) {
            // Same pattern as pages: one event click opens at most one loaded event.
            if (isEventOpenPending) {
                isEventOpenPending = false
                navigator.openEvent(it)
            }
        }
        // An observer object of this view's own: an empty lambda would be one instance shared by every timeline
        // view, and the tracker's LiveData refuses one observer under two lifecycles.
        invalidationTracker.needsReload.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
            }
        })
        // Each new view needs its own layout manager set here before the layoutManager getter is
        // used, for example in onStart or onScrollSettled.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(dividerDecoration)
        binding.recyclerView.adapter = adapter

        viewModel.isEmptyLiveData.observe(viewLifecycleOwner) {
            binding.emptyContainer.isVisible = it == true
        }
        binding.recyclerView.addOnScrollListener(MultiScrollListener(this, 5))
        val refreshLayout = binding.refreshLayout
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(refreshLayout.context, R.color.action_color))
        // A swipe refreshes with true, while the automatic refreshes elsewhere in this class pass
        // false.
        refreshLayout.setOnRefreshListener {
            viewModel.refresh(true)
        }
    }

    override fun onImagesClick(position: Int, list: List<*>) {
        navigator.openImages(position, list)
    }

    override fun onDownloadClick(downloadUrl: String, fileName: String?) {
        // The MIME type is guessed from the download URL only.
        navigator.openDownload(downloadUrl, mimeTypeGuesser.guess(downloadUrl))
    }

    override fun onShareOptionSelected(moreOptionItem: MoreOptionItem) {
        // Opens the options for the chosen item with the second flag set to true, which here means
        // sharing.
        navigator.openTimelineItemOptions(moreOptionItem.timelineItemId, true)
    }

    /** This fragment's own: the topic's LiveData is shared, and refuses one observer under two lifecycles. */
    private val socketObserver = object : Observer<Any> {
        override fun onChanged(value: Any) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Only users who may post get the socket observer and the post button. The observer is
        // tied to the fragment's lifecycle, not the view's.
        if (viewModel.featureManager.canCreatePost()) {
            viewModel.socketUriId.observe(this, socketObserver)
            // The button exists only on a HomeActivity host; other hosts skip it. It fades in over
            // 200 ms and opens the composer through update().
            if (activity is HomeActivity) {
                val floatActionButton = (activity as HomeActivity).binding.floatActionButton
                floatActionButton.showAnimated(200L)
                floatActionButton.setOnClickListener { update() }
            }
        }
        viewModel.mixpanelManager.trackScreenView("Timeline")
    }

    /**
     * The button writes into this timeline, so it leaves with it.
     */
    override fun onPause() {
        super.onPause()
        (activity as? HomeActivity)?.binding?.floatActionButton?.apply {
            isVisible = false
            setOnClickListener(null)
        }
    }

    override fun scrollToTop() {
        // An empty list is not scrolled.
        if (adapter.itemCount > 0) {
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    fun onTimelineItemClick(timelineItem: TimelineItemEntry) {
        val item = timelineItem.item
        // Story posts are opened with the story flag set; every other type opens as a normal item.
        navigator.openTimelineItem(
            item.id,
            isStory = item.type == TimelineItemType.STORY_POST
        )
    }

    override fun onHideItem(moreOptionItem: MoreOptionItem) {
        viewModel.hideItem(moreOptionItem.timelineItemId)
    }

    fun handleItemClick(timelineItem: TimelineItemEntry) {
        val item = timelineItem.item
        try {
            when (item.type) {
                TimelineItemType.IMAGE_GALLERY -> {
                    navigator.openTimelineItem(item.id)
                }

                TimelineItemType.STORY_ARTICLE -> {
                    // Nothing opens if the article has no params; missing title, url and author
                    // are passed as empty strings.
                    item.data?.articleData?.target?.params?.let {
                        navigator.openArticle(
                            false,
                            it.title ?: "",
                            it.url ?: "",
                            it.author ?: "",
                            null
                        )
                    }
                }

                TimelineItemType.VIDEO -> {
                    // A missing video id is passed as an empty string.
                    navigator.openVideo(item.data?.video?.id ?: "")
                }

                TimelineItemType.COYO_PAGE -> {
                    // Stores the clicked item and asks for the page by slug. The pageLoadedEvents
                    // observer then opens it with this item's id, and without a slug nothing
                    // happens.
                    item.data?.page?.target?.params?.slug?.let {
                        pendingPageItem = timelineItem
                        viewModel.openSlug(it, TimelineItemType.PAGE)
                    }
                }

                TimelineItemType.SHORTNOTESTORY -> {
                    // Starts as the empty news item and is replaced if params exist, so news opens
                    // even when the item has no article data.
                    var newsEntry = NewsEntry(NewsItem.EMPTY)
                    item.data?.articleData?.target?.params?.let {
                        newsEntry = NewsEntry(
                            NewsItem(
                                it.title ?: "",
                                it.url,
                                it.author,
                                imageUrl = it.imageUrl
                            )
                        )
                    }
                    navigator.openNews(newsEntry.article)
                }

                TimelineItemType.COYO_EVENT -> {
                    // Marks an event as awaited and loads it by slug; eventLoadedEvents does the
                    // opening.
                    item.data?.sharedEvent?.slug?.let {
                        isEventOpenPending = true
                        viewModel.openSlug(it, TimelineItemType.EVENT)
                    }
                }

                else -> {
                    navigator.openTimelineItem(item.id)
                }
            }
        } catch (e: Exception) {
            showError()
        }
    }

    /**
     * Replaces any earlier errorEvents observer on this view with one that stops the spinner.
     * Removing first keeps repeated calls from piling up observers.
     */
    fun showError() {
        viewModel.errorEvents.removeObservers(viewLifecycleOwner)
        viewModel.errorEvents.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    override fun onReportItem(moreOptionItem: MoreOptionItem) {
        navigator.openTimelineItemOptions(moreOptionItem.timelineItemId, isReport = true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 3 on the user's own personal timeline is handled here; every other
        // result goes to super.
        if (requestCode == 3 && viewModel.isOwnPersonalTimeline()) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.resetAfterResult()
                // Hidden right away, since a post was just made, rather than waiting for
                // isEmptyLiveData.
                binding.emptyContainer.isVisible = false
                // The list keeps the row in view when the new post arrives above it, so it follows the post up.
                adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        // Insertions at any other position leave the observer registered. The
                        // first insertion at position 0 removes it and jumps to the top.
                        if (positionStart == 0) {
                            adapter.unregisterAdapterDataObserver(this)
                            binding.recyclerView.scrollToPosition(0)
                        }
                    }
                })
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun scheduleAutoRefresh() {
        // Runs only with live updates or polling enabled, posting to the main looper after 1000
        // ms.
        if (viewModel.featureManager.config.isLiveUpdateEnabled() || viewModel.featureManager.isPollingEnabled()
        ) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isAutoRefreshEnabled) {
                    isAutoRefreshEnabled = true
                    viewModel.refresh(false)
                }
            }, 1000L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Refreshes only on a fresh creation. After a restore, the view model keeps its state and
        // no reload is started.
        requireActivity().invalidateOptionsMenu()
        if (savedInstanceState == null) {
            viewModel.refresh(false)
        }
    }

    override fun onMarkAsRead(timelineItem: TimelineItemEntry) {
        // One call to this listener marks the item both read and seen.
        viewModel.markAsRead(timelineItem)
        viewModel.markAsSeen(timelineItem)
    }

    override fun onShareLink(moreOptionItem: MoreOptionItem) {
        // Builds the item's link from the domain stored in shared preferences and the item id,
        // then hands it to the share helper.
        shareUrl(
            requireContext(),
            "https://${viewModel.sharedPrefsStorage.domain}/timeline/item/${moreOptionItem.timelineItemId}"
        )
    }

    override fun update() {
        // Opens the composer for the timeline's sender, then stops update subscriptions while it
        // is open.
        navigator.openPostComposer(
            this,
            viewModel.senderId,
            viewModel.senderName,
            "key_open_image_picker",
            viewModel.feedKind
        )
        viewModel.unsubscribeFromUpdates()
    }

    override fun onUrlClicked(url: String) {
        // The handler also gets the sender id and feed type, so links can be resolved against the
        // shown timeline.
        TimelineUrlHandler(navigator).handleUrl(
            url,
            viewModel.senderId,
            viewModel.feedType,
        )
    }

    /**
     * Called when a scroll of the list came to rest: the rows now fully in view count as seen.
     */
    fun onScrollSettled() {
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        // NO_POSITION means no row is fully visible, so nothing is marked. Otherwise, with first 3
        // and last 5, rows 3, 4 and 5 are marked, and positions whose entryAt returns null are
        // skipped.
        if (first == RecyclerView.NO_POSITION) return
        for (position in first..last) {
            adapter.entryAt(position)?.let { viewModel.markAsSeen(it) }
        }
    }

    override fun onStop() {
        super.onStop()
        // The latest-seen marker is stored only when live updates are enabled.
        if (viewModel.featureManager.config.isLiveUpdateEnabled())
            viewModel.updateArticleLatestSeen()
    }

    override fun onStart() {
        super.onStart()
        if (viewModel.isOwnPersonalTimeline()) {
            // Example: 90000 ms since the tracker's last reset is over the 60000 ms limit, so with
            // the first visible row at 0 or 1 (or -1 for an empty list) the timeline reloads. With
            // row 5 first, it does not.
            val diff = System.currentTimeMillis() - invalidationTracker.lastResetTime
            val oneMinute = 60 * 1000L
            if (diff > oneMinute) {
                val position = layoutManager.findFirstVisibleItemPosition()
                if (position < 2) {
                    viewModel.refresh(false)
                }
            }
        }

        scheduleAutoRefresh()
        // The personal timeline subscribes once to the new item topic, and each message refreshes
        // the list.
        if (viewModel.feedType == TimelineScope.PERSONAL_TIMELINE) {
            val req = CommentSubscriptionKey("", null, null, UserTimelineItemCreatedTopic.INSTANCE)
            // The key's presence in the view model's map is the only guard against a second
            // registration. observeForever keeps the observer active regardless of this fragment's
            // lifecycle.
            if (!viewModel.subscriptions.containsKey(req)) {
                val obs = viewModel.subscriptions[req] ?: Observer { viewModel.refresh(false) }
                viewModel.webSocketSubscriptionManager.subscribe(req).observeForever(obs)
                viewModel.subscriptions[req] = obs
            }
        }
    }
}
