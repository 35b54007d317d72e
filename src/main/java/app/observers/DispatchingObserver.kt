/*
 * Routes LiveData emissions to many different screens, view holders and state holders through one
 * Observer class, where the integer kind fixed at construction picks the branch that handles each
 * emission. In onChanged, every branch casts the stored target and the incoming value to the types
 * its kind expects, then pushes the value into views, fragments, adapters, Compose state or
 * view-model calls. Kinds 0 and 1 forward the raw value into a Consumer or a MutableState, and
 * kinds above 24 or below 0 attach a LifecycleBinder to an emitted LifecycleOwner. Only kinds 11
 * and 20 use the two fields, which keep the label source and app bar listener from the previous
 * emission so they can be removed before new ones are added. If a kind is paired with the wrong
 * target or value type, the cast throws a ClassCastException.
 */
package app.observers

import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.animation.AnimationUtils
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.quaranix.bocconnect.engage.android.R
import base.BaseFragment
import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import com.quaranix.messenger.android.feature.channel.details.group.ChannelGroupDetailsActivity
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.news.CommentsViewModel
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel
import com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginActivity
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity
import com.quaranix.messenger.android.feature.settings.LanguageActivity
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import com.quaranix.messenger.android.io.persistence.data.Page
import com.quaranix.messenger.android.views.AttachmentDocs
import com.google.android.material.appbar.AppBarLayout
import app.base.BaseScreen
import app.channel.actions.ActionResult
import app.channel.actions.ChannelActionFragment
import app.channel.ui.ChannelCountHolder
import app.channel.ui.FileMessageViewHolder
import app.channel.ui.MediaMessageViewHolder
import app.channel.ui.MessageStatusHandler
import com.quaranix.messenger.android.feature.home.news.CommentsViewModel as CommentsSection
import app.contacts.ContactsUpdate
import ag.Contact as ContactSummary
import app.entity.MessageCreator
import app.data.ProgressEvent
import app.databinding.CategoryItemBinding
import app.feed.model.TypedWebSocketResponse
import app.helpers.isAtBottom
import app.home.HomeTabFragment
import app.lifecycle.LifecycleBinder
import app.lifecycle.LifecycleHost
import app.links.dp
import logging.Logger
import com.quaranix.messenger.android.feature.home.news.FeedItem as Article
import app.news.FeedFragment
import app.news.FeedType
import app.news.NewsFragment
import onboarding.OnboardingState as WebLoginState
import app.pages.PageSettingsFragments
import reactions.ReactionItem
import reactions.ReactionsFragment
import filetransfer.FileTransferStatus.Downloaded
import filetransfer.FileTransferStatus.Completed
import filetransfer.FileTransferStatus
import filetransfer.FileTransferStatus.Failed
import filetransfer.FileTransferStatus.Idle
import filetransfer.FileTransferStatus.Started
import app.result.PageResult
import app.scroll.ScrollController
import app.scroll.ScrollMode
import com.quaranix.messenger.android.io.model.receive.LanguagesResponse
import app.state.ResourceMessage
import app.state.mappedMessage
import tabs.FeedTab as SelectedFeedTab
import app.ui.scrollToBottom
import app.ui.scrollWithOffset
import app.attachment.setVisibleIf as setVisible
import app.ui.visibleHeight
import communities.CommunityAnimationListener
import communities.CommunityJoinListener
import photogallery.ShareEvent
import photogallery.ShareRequest
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Each instance serves a single kind, so the caller must build it with a target of the matching
 * type and register it on a LiveData whose values that branch can cast. Otherwise the first
 * emission fails at the cast.
 */
class DispatchingObserver<T>(val target: Any, val kind: Int) : Observer<T> {
    /**
     * Holds the LiveData whose label observer kind 11 attached to the activity. The next community
     * emission removes that observer before attaching a new one, so only the latest membership
     * status writes the join button label.
     */
    private var joinLabelSource: LiveData<*>? = null
    /**
     * Holds the listener that kind 20 added to the app bar. It is removed on the next page
     * emission, so repeated emissions leave exactly one listener on the app bar.
     */
    private var appBarOffsetListener: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * The kind chosen at construction, not the value, decides the branch. Nullable casts such as
     * "as Community?" let a null emission through to a no-op, while non-null casts such as "as
     * Boolean" throw when the value is null.
     */
    override fun onChanged(value: T) {
        when (kind) {
            0 -> {
                // Generic types are erased at runtime, so this cast checks only that target is a
                // Consumer. The value, which may be null, is passed through untouched.
                @Suppress("UNCHECKED_CAST")
                val sink = target as Consumer<T?>
                sink.accept(value)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val mutable = target as MutableState<T?>
                // Writing to MutableState lets Compose readers of this state recompose with the
                // new value.
                mutable.value = value
            }
            // The value must be a non-null FileTransferStatus. Kind 6 does the same for media
            // message holders.
            2 -> (target as FileMessageViewHolder).attachmentView.setFileTransferStatus(value as FileTransferStatus)
            3 -> {
                // Kind 3 turns a contacts update into a contact load for every member except the
                // current user.
                val model = target as ChannelViewModel
                val update = value as ContactsUpdate
                // everyone in the update except the signed-in user
                val otherMemberIds = update.members.map { it.id }.filter { it != model.sessionStore.currentUserId() }
                // Example: members A, B and C with B signed in gives the ids A and C. If only the
                // current user is listed, loadContacts is still launched, with an empty list.
                model.launch { model.loadContacts(otherMemberIds) }
            }
            4 -> {
                val handler = target as MessageStatusHandler
                // Kind 4 shows the event message right away. onMessageShown runs only once
                // messageEvents has gone 100 ms without a new item, and errors are printed instead
                // of being rethrown.
                val event = value as ProgressEvent
                handler.screen.binding.statusView.setMessage(event.message)
                handler.messageDisposable = handler.messageEvents
                    .debounce(100L, TimeUnit.MILLISECONDS)
                    .subscribe({ handler.onMessageShown() }, { it.printStackTrace() })
            }
            // Kind 5 accepts a null count and stores it as is.
            5 -> (target as ChannelCountHolder).unreadCount = value as Int?
            6 -> (target as MediaMessageViewHolder).attachmentView.setFileTransferStatus(value as FileTransferStatus)
            7 -> {
                // Kind 7: true starts the loading indicator and false resets it. A null value
                // fails the Boolean cast.
                val screen = target as BaseScreen
                if (value as Boolean) {
                    screen.loadingIndicator().setProgress()
                } else {
                    screen.loadingIndicator().reset()
                }
            }
            8 -> {
                // Kind 8 ignores a null group. currentGroup is assigned before
                // invalidateOptionsMenu so that the rebuilt menu sees the new group.
                val group = value as MessageCreator?
                with(target as ChannelGroupDetailsActivity) {
                    group?.let {
                        this.currentGroup = group
                        invalidateOptionsMenu()
                        // A group with no name stores an empty string in the view model, while the
                        // title view receives the null as it is.
                        viewModel.groupName = this.currentGroup.name ?: ""
                        binding.title.text = this.currentGroup.name
                        // renaming is only possible for users listed in the group
                        val userId = sessionStore.currentUserId()
                        // A blank user id, a null member list or a user missing from that list all
                        // leave rename disabled.
                        binding.rename.isEnabled = !userId.isBlank() && it.memberIds?.contains(userId) == true
                    }
                }
            }
            9 -> {
                // Kind 9: every non-null result resets the indicator except LOADING, and SUCCESS
                // also finishes the hosting activity. Null does nothing.
                val fragment = target as ChannelActionFragment
                when (value as ActionResult?) {
                    ActionResult.LOADING -> fragment.loadingIndicator().setProgress()
                    ActionResult.SUCCESS -> {
                        fragment.loadingIndicator().reset()
                        fragment.requireActivity().finish()
                    }
                    ActionResult.FAILURE -> fragment.loadingIndicator().reset()
                    null -> Unit
                }
            }
            10 -> {
                // Kinds 10 and 14 write to commentsLive on the same view model class, because
                // CommentsSection is only an import alias of CommentsViewModel.
                val comments = value as TypedWebSocketResponse
                (target as CommentsSection).commentsLive.value = comments
            }
            11 -> {
                // Kind 11 rebuilds the community screen from each non-null community, and a null
                // emission leaves the screen unchanged.
                val activity = target as CommunityDetailsActivity
                val community = value as Community?
                if (community != null) {
                    val model = activity.viewModel
                    // The view is tracked only while a connection is reported, and it runs as a
                    // coroutine launched on the view model.
                    if (model.networkChecker.connection.isConnected()) {
                        model.launch { model.trackCommunityView(0L) }
                    }
                    val imageUrls = community.imageUrls
                    activity.imageLoader.loadImage(
                        imageUrls?.avatar, community.displayName, community.colorKey,
                        activity.binding.sourceIcon, activity.binding.sourceColorBg
                    )

                    // title
                    val toolbar = activity.binding.collapsingToolbar
                    val communityName = community.name
                    toolbar.title = communityName
                    // The same semibold font is applied to both the collapsed and the expanded
                    // title, so the typeface stays the same while the toolbar collapses.
                    val typeface = ResourcesCompat.getFont(toolbar.context, R.font.semibold)
                    toolbar.setCollapsedTitleTypeface(typeface)
                    toolbar.setExpandedTitleTypeface(typeface)

                    // Looking the fragment up by tag lets repeated emissions, or an activity
                    // restored with its fragments, reuse the existing feed instead of stacking a
                    // second one.
                    var feedFragment = activity.supportFragmentManager.findFragmentByTag("tag_feeds_container_fragment")
                    val isPublic = community.isPublic
                    val status = community.membershipStatus
                    if (feedFragment == null) {
                        feedFragment = FeedFragment().apply {
                            arguments = Bundle().apply {
                                putString("senderId", community.id)
                                putString("senderName", communityName)
                                putString("senderAvatar", imageUrls?.avatar)
                                putSerializable("feedType", FeedType.COMMUNITY_TIMELINE)
                                // These arguments are set only when the fragment is first created.
                                // A public community the user has not joined opens on the info
                                // tab, and a later change of status does not switch the tab.
                                if (isPublic && status == MembershipStatus.NONE) {
                                    putSerializable("selectedFeedTab", SelectedFeedTab.COMMUNITY_INFO)
                                }
                            }
                        }
                    }

                    // Any fragment found under this tag must be a FeedFragment, otherwise this
                    // cast throws.
                    activity.feedFragment = (feedFragment as FeedFragment)

                    // add the feed fragment unless it is already attached
                    if (!feedFragment.isAdded) {
                        activity.supportFragmentManager
                            .beginTransaction()
                            .add(activity.binding.fragmentContainer.id, activity.feedFragment as BaseFragment, "tag_feeds_container_fragment")
                            .commit()
                    }

                    // Clearing the click listener and the earlier label observer first means a
                    // status change, such as NONE becoming PENDING, leaves no old join handler or
                    // label writer behind.
                    activity.binding.joinButton.setOnClickListener(null)
                    // removeObservers with the activity as owner drops every observer the activity
                    // holds on that LiveData, not only the one this class added.
                    joinLabelSource?.removeObservers(activity)
                    joinLabelSource = null
                    when (status) {
                        MembershipStatus.NONE -> {
                            val joinButton = activity.binding.joinButton
                            joinButton.background = ContextCompat.getDrawable(joinButton.context, R.drawable.ripple_subscribe_page_background)
                            joinButton.setOnClickListener(CommunityJoinListener(community, activity))
                            val viewModel = activity.viewModel
                            // A public community shows a join label and a private one shows a
                            // request-to-join label. Both come from LiveData, so the text updates
                            // whenever the string source emits.
                            val joinLabel = if (isPublic) {
                                viewModel.liveString(R.string.community_join_button)
                            } else {
                                viewModel.liveString(R.string.community_request_to_join_button)
                            }
                            joinLabelSource = joinLabel
                            joinLabel.observe(activity) { activity.binding.joinButtonLabel.text = it }
                        }
                        // A pending request gets the requested label and the subscribed-style
                        // background, and no click listener, because that was cleared above.
                        MembershipStatus.PENDING -> {
                            joinLabelSource = activity.viewModel.requestedLabel
                            activity.viewModel.requestedLabel.observe(activity) { activity.binding.joinButtonLabel.text = it }
                            activity.binding.joinButton.background =
                                ContextCompat.getDrawable(activity.baseContext, R.drawable.ripple_subscribed_page_background)
                        }
                        else -> Unit
                    }

                    // members no longer need the join button, everyone else gets it shown
                    if (status != MembershipStatus.PENDING && status != MembershipStatus.NONE) {
                        val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_to_bottom)
                        animation.setAnimationListener(CommunityAnimationListener(activity, 1))
                        // The slide-down starts only if the button is currently visible, and the
                        // slide-up below only if it is GONE. This keeps repeated emissions with
                        // the same status from replaying the animation.
                        if (activity.binding.joinButton.visibility == View.VISIBLE) {
                            activity.binding.joinButton.startAnimation(animation)
                        }
                    } else {
                        val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_to_top)
                        animation.setAnimationListener(CommunityAnimationListener(activity, 0))
                        if (activity.binding.joinButton.visibility == View.GONE) {
                            activity.binding.joinButton.startAnimation(animation)
                        }
                    }
                }
            }
            12 -> {
                // Kind 12 attaches the user timeline for a non-null contact and ignores null.
                val activity = target as ContactDetailsActivity
                val contact = value as ContactSummary?
                if (contact != null) {
                    var feedFragment = activity.supportFragmentManager.findFragmentByTag("profile_feeds_fragment_tab")
                    if (feedFragment == null) {
                        feedFragment = FeedFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("feedType", FeedType.USER_TIMELINE)
                                putString("senderId", contact.id)
                                putString("senderName", contact.displayName)
                                putBoolean("activeTimeline", true)
                                // Reads the flag from the activity's launch intent and falls back
                                // to false when extras or the key are missing.
                                putBoolean("editProfileEnabled", activity.intent.extras?.getBoolean("editProfileEnabled") ?: false)
                                putBoolean(
                                    "createTimelineItemPermission",
                                    activity.permissionManager.permissions.contains("CREATE_TIMELINE_ITEM")
                                )
                            }
                        }
                    }

                    activity.feedFragment = (feedFragment as FeedFragment)

                    if (!feedFragment.isAdded) {
                        // Unlike kinds 11 and 20, this uses commitAllowingStateLoss, so adding the
                        // fragment after the activity has saved its state does not throw. The
                        // addition may be lost if the activity is later restored.
                        activity.supportFragmentManager
                            .beginTransaction()
                            .add(activity.binding.feedsContainer.id, activity.feedFragment as BaseFragment, "profile_feeds_fragment_tab")
                            .commitAllowingStateLoss()
                    }
                }
            }
            13 -> {
                // Kind 13 does nothing when homeHost is null. A host that is not a HomeActivity
                // fails the cast.
                val fragment = target as HomeTabFragment
                val b = value as Boolean
                fragment.homeHost?.let { (it as HomeActivity).showBottomNavigation(b) }
            }
            14 -> {
                val comments = value as TypedWebSocketResponse
                (target as CommentsViewModel).commentsLive.value = comments
            }
            15 -> {
                // Kind 15 ignores a null list. Otherwise it sets loading and list visibility from
                // the view model's load state, submits the list, and clears the loading flag.
                val fragment = target as NewsFragment
                @Suppress("UNCHECKED_CAST")
                val articles = value as PagedList<Article>?

                articles?.let {
                    when (fragment.viewModel().loadState.mappedMessage()) {
                        // SHOW_PROGRESS hides the loading view and leaves the recycler's
                        // visibility as it was.
                        ResourceMessage.SHOW_PROGRESS -> fragment.binding().progress.loadingView.visibility = View.GONE
                        ResourceMessage.SHOW_LOADING -> {
                            fragment.binding().progress.loadingView.visibility = View.VISIBLE
                            fragment.binding().newsFragmentRecycler.visibility = View.GONE
                        }
                        ResourceMessage.SHOW_MESSAGE -> {
                            fragment.binding().progress.loadingView.visibility = View.GONE
                            fragment.binding().newsFragmentRecycler.visibility = View.VISIBLE
                        }
                    }
                    // This is computed before submitList, so it reflects the list already shown.
                    // The first list, when itemCount is 0, never triggers a scroll, and neither
                    // does a list that was already scrolled to the bottom.
                    val shouldScroll = !fragment.binding().newsFragmentRecycler.isAtBottom() && fragment.newsAdapter.itemCount > 0
                    fragment.newsAdapter.submitList(it)
                    if (shouldScroll) {
                        fragment.binding().newsFragmentRecycler.scrollToBottom { }
                    }
                    // Cleared only after a non-null list has been submitted, so a null emission
                    // leaves the loading flag unchanged.
                    fragment.viewModel().loading.value = false
                }
            }
            16 -> {
                val comments = value as TypedWebSocketResponse
                (target as TimelineDetailsViewModel).commentsLive.value = comments
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val reactions = value as PagedList<ReactionItem>
                (target as ReactionsFragment).reactionsAdapter.submitList(reactions)
            }
            18 -> {
                // Kind 18 logs every state and ignores null.
                with(target as WebLoginActivity) {
                    val state = value as WebLoginState?
                    Logger.debug("ScreenTransition: $state")
                    when (state) {
                        WebLoginState.PROGRESS -> {
                            loadingIndicator().setProgress()
                            // PROGRESS shows the screen with the indicator running, while LOGIN
                            // resets the indicator and hides the screen.
                            binding.screen.visibility = View.VISIBLE
                        }
                        WebLoginState.LOGIN -> {
                            loadingIndicator().reset()
                            binding.screen.visibility = View.GONE
                        }
                        WebLoginState.LOGIN_SUCCEEDED -> {
                            val homeNavigator = navigator
                            val intent = Intent(homeNavigator.context, HomeActivity::class.java)
                            // NEW_TASK together with CLEAR_TASK starts HomeActivity in a fresh
                            // task and removes the login activity from the back stack.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            homeNavigator.startActivity(intent)
                        }
                        null -> Unit
                    }
                }
            }
            19 -> {
                // Kind 19 acts only on a PageSuccess. The view fill-in needs a non-null page, but
                // the view tracking below runs for any PageSuccess, even with a null page.
                with(target as PageSettingsFragments) {
                    (value as PageResult?)?.run {
                        if (this is PageResult.PageSuccess) {
                            (this.page as Page?)?.run {

                                // A null member count is shown as 0.
                                val subscriptionCount = this.memberCount?.toInt() ?: 0

                                binding().title.text = this.title
                                (if (this.isPublic) viewModel().liveString(R.string.page_public) else viewModel().liveString(R.string.page_private))
                                    .observe(viewLifecycleOwner) { setPageInfo(it, subscriptionCount) }

                                // The settings block is shown only when permissions exist and
                                // manage is true. A null permissions object hides it.
                                binding().settingsContainerBackground.setVisible(this.permissions?.manage == true)

                                binding().settingsTitle = viewModel().liveString(R.string.settings_title)
                                binding().manageButton.setOnClickListener { openManagePage() }

                                // A null description leaves the description view as it was, so it
                                // is shown only once a description arrives.
                                this.description?.let {
                                    binding().pageDescription.text = it
                                    binding().pageDescription.visibility = View.VISIBLE
                                    binding().pageDescription.movementMethod = ScrollingMovementMethod()
                                }

                                val categories = this.categories
                                if (!categories.isNullOrEmpty()) {
                                    // Old category views are removed first, so a repeated emission
                                    // does not duplicate the rows. Each category inflates one row
                                    // with no parent, which is then added to the list.
                                    binding().categoryList.removeAllViews()
                                    categories.forEach { category ->
                                        binding().categoryList.addView(
                                            CategoryItemBinding.inflate(layoutInflater, null, false).run {
                                                this.categoryName.text = category.name
                                                this.root
                                            })
                                    }
                                } else {
                                    // Both a null and an empty category list hide the category
                                    // heading and the list.
                                    binding().categoryTitle.visibility = View.GONE
                                    binding().categoryList.visibility = View.GONE
                                }

                                // is page subscribed?
                                when {
                                    (this.autosubscribed == true) -> useAutomaticSubscription()
                                    (this.isSubscribed == true) -> {
                                        // autosubscribed is checked first and wins over
                                        // isSubscribed. If neither is true, the subscription
                                        // option is hidden.
                                        invalidateSubscriptionOption()
                                    }
                                    else -> binding().subscriptionOption.visibility = View.GONE
                                }
                            }

                            val model = viewModel()
                            // The timestamp is taken before the connectivity check, and the page
                            // view is tracked only while connected.
                            val currentTimeMillis = System.currentTimeMillis()
                            if (model.networkChecker.connection.isConnected()) {
                                model.launch { model.trackPageView(currentTimeMillis, 0L) }
                            }
                        }
                    }
                }
            }
            20 -> {
                // Kind 20 fills the page detail screen from a PageSuccess with a non-null page.
                // The start time, tracking and app bar listener are set for any PageSuccess.
                with(target as PageSubscriptionDetailActivity) {

                    (value as PageResult?)?.run {
                        if (this is PageResult.PageSuccess) {
                            (this.page as Page?)?.run {

                                val pageIsSubscribed = this.isSubscribed

                                val pageIsPublic = this.isPublic

                                val pageTitle = this.title
                                val displayName = this.displayName
                                val mainColor = this.colorKey

                                val imageUrls = this.imageUrls
                                val avatarImageUrls = imageUrls?.avatar
                                val coverImageUrls = imageUrls?.cover

                                // add the feed fragment to the container unless it already exists
                                var pageFragment = supportFragmentManager.findFragmentByTag("tag_feeds_container_fragment")
                                if (pageFragment == null) {

                                    val isPublic = this.isPublic

                                    pageFragment = FeedFragment().apply {
                                        arguments = Bundle().apply {
                                            putString("senderId", this@run.id)
                                            putString("senderName", this@run.name)
                                            // Unlike the community branch, a missing avatar is
                                            // stored here as an empty string rather than null.
                                            putString("senderAvatar", imageUrls?.avatar ?: "")
                                            putSerializable("feedType", FeedType.PAGE_TIMELINE)
                                            // The info tab is preselected only for a public page
                                            // the user is not subscribed to, and only when the
                                            // fragment is first created.
                                            if (isPublic && !pageIsSubscribed) {
                                                putSerializable("selectedFeedTab", SelectedFeedTab.PAGE_INFO)
                                            }
                                        }
                                    }
                                }

                                // Any fragment found under this tag must be a FeedFragment,
                                // otherwise this cast throws.
                                navigationHelper = (pageFragment as FeedFragment)

                                // add fragment if not already
                                if (!pageFragment.isAdded) {
                                    supportFragmentManager
                                        .beginTransaction()
                                        .add(binding.fragmentContainer.id, navigationHelper as BaseFragment, "tag_feeds_container_fragment")
                                        .commit()
                                }

                                // set views
                                imageLoader.loadImage(avatarImageUrls, displayName, mainColor, binding.sourceIcon, binding.sourceColorBg)
                                // With no cover URL, or only whitespace, the colour background is
                                // shown in place of the cover image, and the second source icon is
                                // hidden.
                                if (coverImageUrls.isNullOrBlank()) {
                                    binding.coverImage.visibility = View.INVISIBLE
                                    binding.coverColorBg.visibility = View.VISIBLE
                                    binding.sourceIconCopy.visibility = View.INVISIBLE
                                } else {
                                    binding.coverImage.visibility = View.VISIBLE
                                    binding.coverColorBg.visibility = View.INVISIBLE
                                    binding.sourceIconCopy.visibility = View.VISIBLE
                                    coverImageUrls?.let {
                                        // Loads the cover in the "XL" size into the cover view.
                                        // The let only unwraps the nullable type, since blank and
                                        // null values were already ruled out above.
                                        imageLoader.loadWithListener(it, "XL").into(binding.coverImage)
                                    }
                                }

                                if (pageIsSubscribed) {
                                    // A subscribed page gets the filled bell on the button and a
                                    // wider title start margin of 115 dp, where an unsubscribed
                                    // page gets 88 dp and no icon.
                                    binding.collapsingToolbar.expandedTitleMarginStart = dp(115)
                                    binding.subscribeToSourceButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bell_filled_action_colour, 0, 0, 0)
                                } else {
                                    binding.collapsingToolbar.expandedTitleMarginStart = dp(88)
                                    binding.subscribeToSourceButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                }

                                // title
                                binding.collapsingToolbar.apply {
                                    title = pageTitle
                                    val typeface = ResourcesCompat.getFont(context, R.font.bold)
                                    setCollapsedTitleTypeface(typeface)
                                    setExpandedTitleTypeface(typeface)
                                }

                                // A null member count is shown as 0. The label is observed with
                                // the activity as lifecycle owner.
                                val subscriptionCount = this.memberCount?.run { this.toInt() } ?: 0
                                (if (pageIsPublic) viewModel.liveString(R.string.page_public) else viewModel.liveString(R.string.page_private))
                                    .observe(this@with) { setPageInfo(it, subscriptionCount) }
                            }

                            // The view start time is stored on the activity and passed to
                            // trackPageView, and tracking runs only while connected.
                            viewStartTime = System.currentTimeMillis()

                            val model = viewModel
                            val startTime = viewStartTime
                            if (model.networkChecker.connection.isConnected()) {
                                model.launch { model.trackPageView(startTime, 0L) }
                            }

                            // hide subscription button on appbar collapse
                            this@DispatchingObserver.appBarOffsetListener?.let { binding.appBar.removeOnOffsetChangedListener(it) }
                            // AppBarLayout reports an offset of 0 when fully expanded and a
                            // negative offset once it starts collapsing. Any collapse therefore
                            // hides the subscribe button, and full expansion shows it again.
                            val offsetListener =
                                AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                                    binding.subscribeToSourceButton.visibility = if (verticalOffset < 0) View.GONE else View.VISIBLE
                                }
                            this@DispatchingObserver.appBarOffsetListener = offsetListener
                            binding.appBar.addOnOffsetChangedListener(offsetListener)
                        }
                    }
                }
            }
            21 -> {
                with(target as PhotoDetailActivity) {
                    // Kind 21 shares only ShareRequest events, and ignores any other ShareEvent. A
                    // null value fails the cast.
                    when (val event = value as ShareEvent) {
                        is ShareRequest -> {
                            sharingManager.share(event.file, event.type)
                        }
                    }
                }
            }
            22 -> {
                val activity = target as LanguageActivity
                @Suppress("UNCHECKED_CAST")
                activity.adapter.languages = (value as List<LanguagesResponse>?).orEmpty()
                activity.binding.recyclerView.adapter = activity.adapter
            }
            23 -> {
                val scroller = target as ScrollController
                val data = value as PagedList<*>
                // Kind 23 scrolls only for a non-empty list while the controller is in
                // SCROLL_TO_FIRST_POSITION mode.
                if (data.size > 0 && scroller.mode == ScrollMode.SCROLL_TO_FIRST_POSITION) {
                    val recycler = scroller.recycler
                    // The offset is a quarter of the visible height, so a 800 px tall recycler is
                    // offset by 200 px. The callback passes the same list to onScrolled.
                    recycler.scrollWithOffset(recycler.visibleHeight() / 4) { scroller.onScrolled(data) }
                }
            }
            24 -> {
                // Kind 24 needs a non-null status, and this local shadows the parameter for the
                // rest of the branch.
                val value = value as FileTransferStatus
                // Handle UI changes based on the transfer state
                with(target as AttachmentDocs) {
                    Logger.debug(value.toString())
                    // Idle and Started set the same views: progress visible at 0 and every icon
                    // hidden. Idle is compared by equality, while Started is matched by type.
                    if (value == Idle) {
                        binding.downloadFileIcon.visibility = View.INVISIBLE
                        binding.openFileIcon.visibility = View.INVISIBLE
                        binding.retryIcon.visibility = View.INVISIBLE
                        binding.progressBar.visibility = View.VISIBLE
                        binding.progressBar.progress = 0
                    } else if (value is Started) {
                        binding.downloadFileIcon.visibility = View.INVISIBLE
                        binding.openFileIcon.visibility = View.INVISIBLE
                        binding.retryIcon.visibility = View.INVISIBLE
                        binding.progressBar.visibility = View.VISIBLE
                        binding.progressBar.progress = 0
                        Logger.debug("Progress: 0")
                    } else if (value == Completed || value == Downloaded) {
                        binding.downloadFileIcon.visibility = View.INVISIBLE
                        // Once a download has completed, the open icon appears only while
                        // clickListenerSet is false. The retry icon below on Failed and the
                        // download icon on any other status follow the same rule.
                        val openFileVisibility = if (clickListenerSet) View.INVISIBLE else View.VISIBLE
                        binding.openFileIcon.visibility = openFileVisibility
                        binding.progressBar.visibility = View.INVISIBLE
                        binding.retryIcon.visibility = View.INVISIBLE
                    } else if (value == Failed) {
                        binding.retryIcon.visibility = if (clickListenerSet) View.INVISIBLE else View.VISIBLE
                        binding.downloadFileIcon.visibility = View.INVISIBLE
                        binding.openFileIcon.visibility = View.INVISIBLE
                        binding.progressBar.visibility = View.INVISIBLE
                    } else {
                        val downloadVisibility = if (clickListenerSet) View.INVISIBLE else View.VISIBLE
                        binding.downloadFileIcon.visibility = downloadVisibility
                        binding.openFileIcon.visibility = View.INVISIBLE
                        binding.progressBar.visibility = View.INVISIBLE
                        binding.retryIcon.visibility = View.INVISIBLE
                    }
                }
            }
            else -> {
                // Reached by any kind outside 0 to 24. A null owner is ignored, and every emission
                // adds another LifecycleBinder to the emitted owner's lifecycle.
                val target = target as LifecycleHost
                (value as LifecycleOwner?)?.let { owner ->
                    owner.lifecycle.addObserver(LifecycleBinder(owner, target, target.source))
                }
            }
        }
    }
}
