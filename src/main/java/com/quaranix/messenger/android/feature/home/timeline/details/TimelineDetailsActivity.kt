/*
 * Shows one timeline item in detail, with a bottom sheet below it that holds the comments and the
 * social actions. The view model's timelineWrapper stream drives renderState, which sizes and
 * fills the comment area, picks a details fragment by item type, and binds the like, subscribe and
 * comment actions. The targetItem stream drives observeTargets, which loads page, community and
 * event items by slug and reloads them when certain view model lists change. The comments fragment
 * is always looked up by R.id.commentsFragment and cast without a null check, so it must already
 * sit in the layout once super.onCreate has run. Pausing records a read time and resuming resets
 * it.
 */
package com.quaranix.messenger.android.feature.home.timeline.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.timeline.ui.AuthorClickListener
import app.timeline.ui.MarkAsReadListener
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.ActivityTimelineDetailsBinding
import databinding.ViewDetailScreenToolbarBinding
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.views.SocialComponents2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import details.EventDetailsFragment
import details.PageDetailsFragment
import app.timeline.details.TimelineDetailsPostFragment
import links.LinkHandler as SearchHost
import details.SharedContentDetailsFragment
import details.StoryDetailsFragment
import details.TimelineScreenState
import details.WikiDetailsFragment
import storage.TimelineItemEntry
import java.util.Calendar
import app.channel.ui.UploadDismissListener
import navigation.open
import entity.TimelineItem
import model.TimelineItem as TimelineListItem
import app.timeline.ui.openTimelineItem
import app.timeline.ui.openReactions
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import timeline.TimelineItemWrapper
import model.Sender as User
import app.ui.clicks.BaseActivity as AppCompatActivityBase
import util.dp
import app.ui.binding.viewBinding
import app.di.AppComponent
import app.di.ProviderModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Inflates activity_timeline_details through the base activity and serves as this screen's
 * mark-as-read, link and author click callback.
 */
class TimelineDetailsActivity : AppCompatActivityBase(
    R.layout.activity_timeline_details,
    22,
), MarkAsReadListener, SearchHost, AuthorClickListener {
    val viewModel: TimelineDetailsViewModel by viewModels()
    /**
     * The last wrapper renderState received; null until the first state that carries one, in which
     * case the comment mapper, the reactions observer and the action binding fall back or do
     * nothing.
     */
    var timelineItemWrapper: TimelineItemWrapper? = null

    val binding by viewBinding(ActivityTimelineDetailsBinding::bind)

    private val toolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)

    /** The activity component, which the comment box of this screen injects itself from. */
    private val activityComponent: ProviderModule by lazy {
        // Casts the application to GeneratedComponentManager and its component to AppComponent;
        // either cast throws ClassCastException if the application is not built that way, and the
        // lazy delegate builds the module only once, on first use.
        ProviderModule((application as GeneratedComponentManager<*>).generatedComponent() as AppComponent, this)
    }

    /**
     * Hands out the lazily built ProviderModule instead of the base component, so whatever injects
     * from this activity gets that module.
     */
    override fun generatedComponent(): Any = activityComponent

    override fun onAuthorClick(sender: User) {
        // A failure to open the sender is not rethrown; it only starts observing errorMessage, so
        // the next error message closes the screen.
        try {
            navigator.openSender(sender)
        } catch (e: Exception) {
            observeErrors()
        }
    }

    override fun setupCommentsCallbacks() {
        super.setupCommentsCallbacks()

        val commentsFragment = supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment
        // Comments are posted against the most recently rendered item; before any render the item
        // passed in is used unchanged.
        commentsFragment.commentableMapper = { timelineItem ->
            timelineItemWrapper?.timelineItem ?: timelineItem
        }
    }

    private fun renderState(timelineScreenState: TimelineScreenState) {
        timelineScreenState.wrapper?.let { wrapper ->
            timelineItemWrapper = wrapper
            val timelineItem = wrapper.timelineItem
            // With a post id the sizing and social button setup is skipped, and further down the
            // social components are hidden entirely.
            if (!viewModel.hasPostId) {
                val canComment = timelineItem.permissions?.comment == true
                val canLike = timelineItem.permissions?.like == true
                // This flag holds isSubscribed, not a permission, and decides whether the
                // subscribe button or the share and bookmark buttons show.
                val canSubscribe = timelineItem.isSubscribed == true
                val hidden = timelineItem.hidden == true
                val likeCount = timelineItem.likeCount?.count ?: 0
                val commentCount = timelineItem.commentCount ?: 0
                val container = binding.fragmentContainer
                val layout = binding.fragmentContainer.layoutParams
                // Full height when commenting is possible, nothing when no social action is left to show
                if (canComment) {
                    layout.height = ViewGroup.LayoutParams.MATCH_PARENT
                } else if (!canComment && !canLike && !featureFlags.isSharingEnabled() && !canSubscribe) {
                    layout.height = 0
                } else {
                    layout.height = binding.fragmentContainer.dp(88)
                }
                // Hidden items hide the container whatever height was chosen above.
                binding.fragmentContainer.isVisible = !hidden
                (supportFragmentManager.findFragmentById(R.id.commentsFragment) as? CommentsFragment)
                    ?.apply {
                        setCommentable(timelineItem)
                        binding.socialComponents.apply {
                            binding.subscribeButton.isVisible = canSubscribe
                            // Share and bookmark only show for unsubscribed items, each behind its
                            // own feature flag.
                            binding.shareButton.isVisible = canSubscribe.not() && featureFlags.isSharingEnabled()
                            binding.bookmarkButton.isVisible = canSubscribe.not() && featureFlags.isBookmarkingEnabled()
                            binding.bookmarkButton.setImageResource(if(timelineItem.bookmarked) R.drawable.ic_bookmark_filled else R.drawable.ic_bookmark_outlined)
                            // Counters start from 0 when the item has no like or comment count.
                            SocialComponents2.updateCounters(this, likeCount, commentCount, container)
                        }
                    }
            }
            // Example: a POST or PRAISE with a sharedEvent gets SharedContentDetailsFragment, one
            // without gets TimelineDetailsPostFragment; any type not listed also falls to
            // SharedContentDetailsFragment.
            val fragment = when (timelineItem.type) {
                TimelineItemType.EVENT -> EventDetailsFragment()

                TimelineItemType.WIKI -> WikiDetailsFragment()

                TimelineItemType.POST, TimelineItemType.PRAISE -> if (timelineItem.sharedEvent != null) SharedContentDetailsFragment() else TimelineDetailsPostFragment()

                TimelineItemType.COMMUNITY, TimelineItemType.PAGE -> PageDetailsFragment()

                TimelineItemType.STORY_POST -> StoryDetailsFragment()

                else -> SharedContentDetailsFragment()
            }
            // Each rendered state replaces the details fragment with a new instance; commit runs
            // asynchronously, not before this method returns.
            supportFragmentManager.beginTransaction()
                .replace(R.id.detailsFragmentContainer, fragment)
                .commit()

            // Stories never allow sharing, overriding the share visibility set above.
            if (viewModel.isStory) {
                (supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment).binding.socialComponents.setShareAllowed(false)
            }
            if (viewModel.hasPostId) {
                (supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment).binding.socialComponents.isVisible = false
            }
            // The item is handed back to the view model on every render, not only the first.
            viewModel.loadItem(timelineItem)
            val commentsFragment = supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment
            val socialComponents = commentsFragment.binding.socialComponents
            val currentWrapper = timelineItemWrapper
            // Liked and subscribed default to false when the wrapper has no social state; the
            // trailing lambda closes the comment sheet.
            SocialComponents2.bindActions(
                socialComponents,
                currentWrapper?.socialState?.liked == true,
                currentWrapper?.socialState?.subscribed == true,
                currentWrapper?.timelineItem?.likeCount,
                currentWrapper?.timelineItem?.commentCount ?: 0,
                commentsFragment.binding,
                commentsFragment.sharedPrefsStorage.currentUserId(),
            ) { commentsFragment.closeComments() }
        }
    }

    /**
     * Each call adds another observer that reloads this item whenever the matching list emits, so
     * repeated target items stack observers; other types are ignored.
     */
    fun observeTargets(timelineItem: TimelineItem) {
        try {
            when (timelineItem.type) {
                TimelineItemType.PAGE -> {
                    viewModel.reactionsList.observe(this@TimelineDetailsActivity) {
                        viewModel.loadItem(timelineItem)
                    }
                    // A missing page id skips the slug load but keeps the reload observer.
                    val slug = timelineItem.data?.page?.target?.params?.id
                    slug?.apply { viewModel.loadItemBySlug(slug, TimelineItemType.PAGE) }
                }

                TimelineItemType.COMMUNITY -> {
                    viewModel.commentsList.observe(this@TimelineDetailsActivity) {
                        viewModel.loadItem(timelineItem)
                    }
                    val slug = timelineItem.data?.community?.target?.params?.id
                    slug?.apply { viewModel.loadItemBySlug(slug, TimelineItemType.COMMUNITY) }
                }

                TimelineItemType.EVENT -> {
                    viewModel.likesList.observe(this@TimelineDetailsActivity) {
                        viewModel.loadItem(timelineItem)
                    }
                    // Events are looked up by the slug of their shared event rather than by target
                    // params.
                    val slug = timelineItem.data?.sharedEvent?.slug
                    slug?.apply {
                        viewModel.loadItemBySlug(slug, TimelineItemType.EVENT)
                    }
                }

                else -> {}
            }
        } catch (e: Exception) {
            // Any exception while wiring these observers leads to closing the screen on the next
            // error message.
            observeErrors()
        }
    }

    /**
     * Every call adds one more observer; any error message value, whatever its text, finishes the
     * activity.
     */
    private fun observeErrors() {
        viewModel.errorMessage.observe(this@TimelineDetailsActivity) {
            finish()
        }
    }

    override fun onBackPressed() {
        val behavior = BottomSheetBehavior.from(binding.fragmentContainer)
        // Back only collapses the sheet when it is expanded at full height; an 88dp or zero-height
        // sheet lets back go straight through.
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED &&
            binding.fragmentContainer.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT
        ) {
            return behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
        (supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment).closeComments()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When opened for a reply, the main comment is opened first; mainCommentId may be null if
        // the extra is absent.
        if(intent.getBooleanExtra("openSubComment",false)){
            open(navigator, intent.getStringExtra("mainCommentId"), false, true)
        }

        setSupportActionBar(toolbarBinding.toolbar)
        // A null title keeps the toolbar from showing the default activity label.
        supportActionBar?.title = null
        toolbarBinding.backButton.setOnClickListener { onBackPressed() }

        viewModel.isRefreshing.observe(this) { isRefreshing ->
            binding.swipeRefreshLayout.isRefreshing = isRefreshing
        }

        val commentsFragment = supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment
        // Bound to the fragment's lifecycle; each subtitle also moves the comment form to the
        // bottom and removes the up button.
        viewModel.noPermissionSubtitle.observe(commentsFragment) { text ->
            commentsFragment.setNoPermissionSubtitle(text)
            commentsFragment.sendCommentFormToBottom()
            this@TimelineDetailsActivity.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(false)
                setHomeButtonEnabled(false)
            }
        }

        (if (viewModel.isStory) viewModel.storyTitle else viewModel.detailsTitle).observe(commentsFragment) { text ->
            commentsFragment.setCommentFormTitle(text)
        }

        // Tapping the social bar opens comments only when comments are enabled and the screen was
        // not opened by post id.
        if (viewModel.featureManager.isCommentsEnabled() && viewModel.hasPostId.not()) {
            commentsFragment.binding.socialComponents.setOnClickListener {
                viewModel.openComments()
            }
        }

        commentsFragment.binding.socialComponents.apply {
            setOnLikeClickListener {
                viewModel.onLikeClick()
            }

            setOnLikeCountListener {
                viewModel.openReactions()
            }

            setOnShareClickListener {
                viewModel.share()
            }

            setOnToggleSubscriptionClickListener {
                viewModel.onToggleSubscription()
            }
            setOnToggleBookmarkClickListener {
                viewModel.onToggleBookmark()
            }

        }

        // Collapsing the sheet, whether by dragging or by the back handling above, closes the
        // comments.
        BottomSheetBehavior.from(binding.fragmentContainer)
            .addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        commentsFragment.closeComments()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })

        // Loading starts before the observers below are attached to the streams it feeds.
        viewModel.loadData()
        viewModel.timelineWrapper.observe(this) { renderState(it) }
        viewModel.targetItem.observe(this) { observeTargets(it) }
        viewModel.storyLiveData.observe(this) { invalidateOptionsMenu() }
        viewModel.itemDeleted.observe(this) { finish() }
        viewModel.selectedItemId.observe(this) { navigator.openTimelineItem(it) }
        viewModel.selectedStoryId.observe(this) { navigator.openTimelineItem(it, isStory = true) }
        // Opens the reactions screen for the rendered item; nothing happens before the first
        // render.
        viewModel.reactionsList.observe(this) {
            timelineItemWrapper?.timelineItem?.let { navigator.openReactions(it.id, TargetTypeEnum.TIMELINE_ITEM.value) }
        }
        // Shares the link as plain text through the system chooser with no title.
        viewModel.shareLink.observe(this) { link ->
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), null))
        }
    }

    fun openTimelineItem(timelineItem: TimelineListItem) {
        navigator.openTimelineItem(timelineItem.id)
    }

    override fun onPause() {
        super.onPause()
        // Pausing hands the current time in milliseconds to the view model, while resuming hands
        // 0L.
        viewModel.timelineItemReadReference(Calendar.getInstance().timeInMillis)
    }

    override fun onResume() {
        super.onResume()
        viewModel.timelineItemReadReference(0L)

        val detailsViewModel = viewModel
        // The tracked screen name depends on whether the item is a story.
        detailsViewModel.analyticsTracker.trackScreenView(if (detailsViewModel.isStory) "Comms post detail" else "Timeline post detail")
    }

    override fun onMarkAsRead(timelineItem: TimelineItemEntry) {
        // The item is marked read first, then refreshed.
        viewModel.markAsRead(timelineItem.item)
        viewModel.refreshItem(timelineItem.item)
    }

    override fun openLink(
        url: String
    ) {
        // Failures opening the URL go to the shared error handler instead of propagating.
        try { urlNavigator.openUrl(url)
        } catch (e: Exception) {
           viewModel.viewModelErrorHandler.handle(e)
        }
    }
}
