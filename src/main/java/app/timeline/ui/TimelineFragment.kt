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
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.FragmentTimelineBinding
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import app.attachment.shareUrl
import app.attachment.showAnimated
import app.data.NewsItem
import app.data.Sender
import app.decoration.TimelineItemDecoration
import app.feed.QuizActionCallback
import app.feed.TimelineScope
import app.insights.ScrollSpeedCoordinator
import app.media.MediaMetadataFactory
import app.menu.MoreOptionItem
import app.model.NewsEntry
import app.model.SharedPrefsStorage
import app.model.TimelineItemEntry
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
import app.ui.binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hosts the timeline list. It passes itself to TimelineAdapter, so one instance serves as the
 * handler for all the listener interfaces it implements.
 */
@AndroidEntryPoint
class TimelineFragment : BaseFragment(R.layout.fragment_timeline, 20), TimelineItemActionCallback,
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
     * Set to true only inside the delayed block in scheduleAutoRefresh and never reset, so that
     * delayed refresh runs at most once per fragment instance.
     */
    private var isAutoRefreshEnabled = false

    @Inject
    lateinit var mimeTypeGuesser: MimeTypeGuesser

    @Inject
    lateinit var invalidationTracker: InvalidationTracker

    val viewModel: TimelineViewModel by viewModels()

    val binding by viewBinding(FragmentTimelineBinding::bind)

    /**
     * Lazy, so one adapter is created on first use and then kept for the life of the fragment.
     */
    private val adapter by lazy {
        TimelineAdapter(this)
    }

    private val dividerDecoration by lazy {
        TimelineItemDecoration()
    }

    private val layoutManager by lazy {
        LinearLayoutManager(context)
    }

    override fun savePost(postId: String) {
        viewModel.savePost(postId)
    }

    override fun onAuthorClick(sender: Sender) {
        try {
            // For feed types with ordinal 1, 2 or 3, a click on the wall owner does not navigate.
            // Every other feed type always opens the sender.
            val ordinal = viewModel.feedType.ordinal
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                navigator.openSender(sender)
            } else {
                // the author is the owner of the shown wall
                if (sender.id == viewModel.senderId || sender.userId == viewModel.senderId) {
                    viewModel.updateEvents.observe(viewLifecycleOwner) {
                        scrollToTop()
                    }
                    return
                }
                navigator.openSender(sender)
            }
        } catch (e: Exception) {
            showError()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = viewModel
        val binding = binding
        viewModel.pagedList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        viewModel.refreshEvents.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = true
        }
        viewModel.scrollEvents.observe(viewLifecycleOwner) { position ->
            binding.recyclerView.n0(position)
        }
        invalidationTracker.invalidations.observe(viewLifecycleOwner) {
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.i(dividerDecoration)
        binding.recyclerView.adapter = adapter

        viewModel.emptyEvents.observe(viewLifecycleOwner) {
            binding.emptyContainer.isVisible = it
        }
        binding.recyclerView.j(MultiScrollListener(this, 5))
        val refreshLayout = binding.refreshLayout
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(refreshLayout.context, R.color.action_color))
        // Swipe-to-refresh passes true. The refreshes from onCreate, onStart and the auto-refresh
        // all pass false.
        refreshLayout.setOnRefreshListener {
            viewModel.refresh(true)
        }
    }

    override fun onImagesClick(position: Int, list: List<*>) {
        navigator.openImages(position, list)
    }

    override fun onDownloadClick(downloadUrl: String, fileName: String?) {
        navigator.openDownload(downloadUrl, mimeTypeGuesser.guess(downloadUrl))
    }

    override fun onShareOptionSelected(moreOptionItem: MoreOptionItem) {
        navigator.openTimelineItemOptions(moreOptionItem.timelineItemId, true)
    }

    override fun onResume() {
        super.onResume()
        // The floating action button is shown only when the user may create posts and the host is
        // HomeActivity.
        if (viewModel.featureManager.canCreatePost()) {
            viewModel.socketUriId.observe(this) {
            }
            if (activity is HomeActivity) {
                val floatActionButton = (activity as HomeActivity).binding.floatActionButton
                floatActionButton.showAnimated(200L)
            }
        }
        viewModel.mixpanelManager.trackScreen("Timeline")
    }

    override fun scrollToTop() {
        // Skips the scroll when the list is empty.
        if (adapter.itemCount > 0) {
            binding.recyclerView.n0(0)
        }
    }

    fun onTimelineItemClick(timelineItem: TimelineItemEntry) {
        val item = timelineItem.item
        navigator.openTimelineItem(
            item.id,
            isStory = item.type == TimelineItemType.STORY_POST
        )
    }

    override fun onHideItem(moreOptionItem: MoreOptionItem) {
        viewModel.hideItem(moreOptionItem.timelineItemId)
    }

    /**
     * Types without their own branch fall through to the generic timeline item screen. Any
     * exception thrown while navigating is routed to showError.
     */
    fun handleItemClick(timelineItem: TimelineItemEntry) {
        val item = timelineItem.item
        try {
            when (item.type) {
                TimelineItemType.IMAGE_GALLERY -> {
                    navigator.openTimelineItem(item.id)
                }

                TimelineItemType.STORY_ARTICLE -> {
                    // If the article has no target params, nothing is opened.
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
                    navigator.openVideo(item.data?.video?.id ?: "")
                }

                TimelineItemType.COYO_PAGE -> {
                    // The page screen opens when pageLoadedEvents emits, not directly from this
                    // click.
                    viewModel.pageLoadedEvents.observe(viewLifecycleOwner) {
                        navigator.openLinkedPage(it, timelineItem.item.id)
                    }
                    item.data?.page?.target?.params?.slug?.let {
                        viewModel.openSlug(it, TimelineItemType.PAGE)
                    }
                }

                TimelineItemType.SHORTNOTESTORY -> {
                    // Starts from NewsItem.EMPTY, so openNews is called even when the item has no
                    // article params.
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
                    item.data?.sharedEvent?.slug?.let {
                        viewModel.openSlug(it, TimelineItemType.EVENT)
                    }
                    viewModel.eventLoadedEvents.observe(viewLifecycleOwner) {
                        navigator.openEvent(it)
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
     * Shows nothing by itself. It stops the refresh spinner when errorEvents emits.
     */
    fun showError() {
        viewModel.errorEvents.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    override fun onReportItem(moreOptionItem: MoreOptionItem) {
        navigator.openTimelineItemOptions(moreOptionItem.timelineItemId, isReport = true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 3 is handled here only on the user's own personal timeline. Any other
        // combination goes to super. On RESULT_OK the empty state is hidden at once rather than
        // waiting for new data.
        if (requestCode == 3 && viewModel.isOwnPersonalTimeline()) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.resetAfterResult()
                binding.emptyContainer.isVisible = false
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Runs only when live updates or polling are enabled. The refresh is posted 1000 ms later on
     * the main looper.
     */
    fun scheduleAutoRefresh() {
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
        requireActivity().invalidateOptionsMenu()
        // Only on first creation. After recreation the ViewModel from viewModels() is retained, so
        // its data is not refetched.
        if (savedInstanceState == null) {
            viewModel.refresh(false)
        }
    }

    override fun onMarkAsRead(timelineItem: TimelineItemEntry) {
        viewModel.markAsRead(timelineItem)
        viewModel.markAsSeen(timelineItem)
    }

    override fun onShareLink(moreOptionItem: MoreOptionItem) {
        shareUrl(
            requireContext(),
            "https://${viewModel.sharedPrefsStorage.domain()}/timeline/item/${moreOptionItem.timelineItemId}"
        )
    }

    override fun update() {
        navigator.openPostComposer(
            this,
            viewModel.senderId,
            viewModel.senderName,
            "key_open_image_picker",
            viewModel.feedKind
        )
        // Unsubscribes after the composer has been opened.
        viewModel.unsubscribeFromUpdates()
    }

    override fun onUrlClicked(url: String) {
        urlHandler.handleUrl(
            url,
            viewModel.senderId,
            viewModel.feedType,
        )
    }

    override fun onStop() {
        super.onStop()
        // The latest-seen article is saved only when live updates are enabled.
        if (viewModel.featureManager.config.isLiveUpdateEnabled())
            viewModel.updateArticleLatestSeen()
    }

    override fun onStart() {
        super.onStart()
        if (viewModel.isOwnPersonalTimeline()) {
            // The own personal timeline refreshes on start only if more than 60 000 ms have passed
            // since the last invalidation. For example, 90 000 ms qualifies and 30 000 ms does
            // not. The value from the layout manager must also be below 2.
            val diff = System.currentTimeMillis() - invalidationTracker.lastInvalidatedAt
            val oneMinute = 60 * 1000L
            if (diff > oneMinute) {
                val position = layoutManager.X0()
                if (position < 2) {
                    viewModel.refresh(false)
                }
            }
        }

        scheduleAutoRefresh()
        if (viewModel.feedType == TimelineScope.PERSONAL_TIMELINE) {
            // observeForever is not bound to the lifecycle. The containsKey check stops every
            // onStart from adding another observer, and the map keeps the observer that was
            // registered for this key.
            val req = CommentSubscriptionKey("", null, null, UserTimelineItemCreatedTopic)
            if (!viewModel.subscriptions.containsKey(req)) {
                val obs = viewModel.subscriptions[req] ?: Observer { viewModel.refresh(false) }
                viewModel.webSocketSubscriptionManager.liveDataFor(req).observeForever(obs)
                viewModel.subscriptions[req] = obs
            }
        }
    }
}
