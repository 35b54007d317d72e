/*
 * Runs one of many unrelated callbacks, chosen by the caseId fixed at construction, and applies it
 * to the incoming value, with owner and arg as the captured context. Each branch casts owner, arg
 * and value to the types it expects, so a caseId paired with the wrong objects fails at the cast
 * when invoked. Most branches react to LiveData emissions, permission results or a Compose list
 * scope by updating views, feeding view models or navigating. A few return a real result (a
 * dispose handle, an Observable, a download status, a mapped result), and the rest return Unit.
 * Any caseId not matched, including negative ones, falls through to the notification-news branch.
 */
package unnamed

import ag.Contact
import ag.Event
import news.NewsItem as News
import ag.Contact as Participant
import ag.ScrollPosition
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.ValueCallback
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.t0_2
import app.helpers.RecyclerViewUtils
import androidx.compose.runtime.MutableState
import communities.CommunitiesFragment
import communities.CommunityClickListener
import communities.CommunityInfoFragment
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import com.quaranix.messenger.android.feature.channel.details.ChannelDetailsViewModel
import com.quaranix.messenger.android.feature.channel.details.ChannelGroupDetailsViewModel
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsViewModel
import com.quaranix.messenger.android.feature.createchannel.single.CreateChannelContactsListViewModel
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsViewModel
import com.quaranix.messenger.android.feature.home.homepages.HomepageViewModel
import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.HomepageResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.NotificationTargetResponse
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import com.quaranix.messenger.android.io.persistence.data.Page
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import dd.ContactDetailsFragment
import dd.ContactField
import androidx.fragment.app.Fragment
import app.di.ViewAction
import app.di.ViewObserverCallback
import notifications.NotificationsFragment
import app.contacts.ListState
import gc.FileChooserHelper
import com.quaranix.messenger.android.repository.Resource
import com.quaranix.messenger.android.repository.Resource.Loading as ResourceLoading
import com.quaranix.messenger.android.repository.Resource.Success as ResourceSuccess
import kc.AppListBinding
import kc.CategoryChipBinding
import kc.CommunitiesListBinding
import com.quaranix.messenger.android.databinding.FragmentCommunityInfoBinding as CommunityInfoBinding
import com.quaranix.messenger.android.databinding.FragmentCommunityInfoBinding as CommunityInfoBindingImpl
import kc.EntryListBinding
import kc.FileDetailsBinding
import kc.GlobalSearchBinding
import kc.HomepagesBinding
import kotlinx.coroutines.launch
import createchannel.single.CreateChannelCallback
import m3.SearchFilterComparator
import md.EventListFragment
import androidx.compose.ui.platform.ViewCompositionStrategy
import nd.EventStatusController
import nd.UpdateStatusBlock
import pc.NavigationUtils
import app.globalsearch.GlobalSearchTranslations as UIModel
import app.ui.clicks.ClickListenerAdapter
import observers.ObserverAdapter
import rc.EntryListFragment
import app.globalsearch.GlobalSearchFragment
import app.globalsearch.GlobalSearchTranslations as GlobalSearchTranslationsUIModel
import observers.ObserverAdapter as SearchObserverAdapter
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchType as SearchFilter
import app.links.DateUtils
import t8.SettingsClickListener
import app.feature.actions.AppListFragment
import app.feature.actions.RevisionCallback
import app.feature.actions.SearchFilterCallback
import app.feature.actions.WikiArticleFragment
import app.feature.actions.WikiArticleClickListener as WikiClickListener
import app.feature.actions.WikiObserverCallback
import app.feature.actions.WikiRunnable
import app.attachment.ViewUtils
import u6.Extensions
import app.channel.ui.AttachmentDownloadView
import app.channel.ui.ChannelLaunchBlock
import app.channel.ui.ScrollController
import app.channel.ui.ScrollMode
import app.realtime.CachedState
import app.realtime.DownloadState
import app.realtime.DownloadedState
import app.realtime.FinishedState
import wc.DownloadStatus
import androidx.paging.PagedList
import java.io.File
import java.io.IOException
import yf.AttachmentItem
import app.homepage.HomepagesContent
import app.homepage.HomepagesFragment

/**
 * A single callback class whose behaviour is selected by [caseId].
 */
class CaseDispatchLambda(val caseId: Int, val owner: Any?, val arg: Any?) : (Any?) -> Any? {
    /**
     * The value's meaning depends on the branch: a permission flag, a list, a Pair of resources, a
     * download state, a LazyListScope and so on. The return value matters only to callers that use
     * it as a mapping function or a dispose handle.
     */
    override fun invoke(value: Any?): Any? {
        // Each branch is independent and shares no state with the others. All state lives in the
        // owner and arg objects captured at construction.
        return when (caseId) {
            0 -> {
                // The view and the MutableState come from construction, so value is ignored in
                // this branch.
                val view = owner as View
                val state = arg as MutableState<*>
                val layoutListener = LayoutStateListener(view, state)
                // The listener is registered on every invocation, so each call adds one more
                // global layout listener for this view.
                view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
                // Returns a DisposeLambda built from the same view and the exact listener instance
                // registered above, so the caller gets a handle tied to that registration.
                DisposeLambda(0, view, layoutListener)
            }
            1 -> {
                val helper = owner as FileChooserHelper
                // The new WebView file chooser callback. It is stored on the helper only when the
                // permission flag is true.
                val filePathCallback = arg as ValueCallback<Array<Uri>>?
                if (value as Boolean) {
                    // Answers any callback still pending from an earlier chooser with null before
                    // replacing it, because a WebView file chooser callback has to receive a value
                    // before another request can proceed.
                    helper.filePathCallback?.onReceiveValue(null)
                    helper.filePathCallback = filePathCallback
                    val fragmentRef = helper.fragmentRef
                    // If the fragment or its context is gone, nothing is launched, but the new
                    // callback stays stored on the helper.
                    val fragment: Fragment? = fragmentRef.get()
                    if (fragment != null) {
                        val context = fragment.getContext()
                        if (context != null) {
                            var takePictureIntent: Intent? = Intent("android.media.action.IMAGE_CAPTURE")
                            // The camera intent is prepared only when some activity can handle
                            // image capture. Otherwise takePictureIntent stays non-null but
                            // unresolved, and it is still offered below.
                            if (takePictureIntent!!.resolveActivity(context.packageManager) != null) {
                                var photoFile: File? = null
                                try {
                                    // If creating the file throws, the error is logged and
                                    // photoFile stays null, which drops the camera option in the
                                    // else branch below.
                                    photoFile = FileChooserHelper.createImageFile()
                                    takePictureIntent.putExtra("PhotoPath", helper.cameraPhotoPath)
                                } catch (ex: IOException) {
                                    timber.log.Timber.e(ex, "Unable to create Image File")
                                }

                                if (photoFile != null) {
                                    // The stored path carries a "file:" prefix, for example
                                    // "file:/data/.../img.jpg", while EXTRA_OUTPUT receives the
                                    // plain file Uri.
                                    helper.cameraPhotoPath = "file:" + photoFile.absolutePath
                                    takePictureIntent.putExtra(
                                        MediaStore.EXTRA_OUTPUT,
                                        Uri.fromFile(photoFile)
                                    )
                                } else {
                                    // With no output file, the camera intent is discarded, so the
                                    // chooser offers only the content picker.
                                    takePictureIntent = null
                                }
                            }
                            // Despite its name, captureIntent is the document picker:
                            // ACTION_GET_CONTENT over any MIME type, openable items only, with
                            // multiple selection allowed.
                            val captureIntent = Intent(Intent.ACTION_GET_CONTENT)
                            captureIntent.addCategory(Intent.CATEGORY_OPENABLE)
                            captureIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                            // Grants read and write URI permission on top of the existing flags,
                            // so the flags already on the intent are kept.
                            captureIntent.flags = captureIntent.flags or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            captureIntent.type = "*/*"
                            // The camera intent goes into EXTRA_INITIAL_INTENTS, so the chooser
                            // lists it next to the apps that can handle captureIntent. If it is
                            // null, the extra is an empty array.
                            val intentArray: Array<Intent> = if (takePictureIntent != null) arrayOf(takePictureIntent) else arrayOf()
                            val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                            chooserIntent.putExtra(Intent.EXTRA_INTENT, captureIntent)
                            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
                            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
                            // The fragment is looked up again rather than reused. Request code 1
                            // is the code the fragment's activity result handling receives.
                            fragmentRef.get()?.startActivityForResult(chooserIntent, 1)
                        }
                    }
                } else {
                    // A false flag means the permission was denied: a toast is shown, and the
                    // stored callback is neither answered nor replaced.
                    val fragment: Fragment? = helper.fragmentRef.get()
                    if (fragment != null) {
                        Extensions.showToast(fragment.requireActivity(), R.string.camera_photos_permission_denied)
                    }
                }
                Unit
            }
            2 -> {
                val binding = owner as EntryListBinding
                val fragment = arg as EntryListFragment
                // The list comes in as List<*>, and its elements go to the adapter unchecked.
                val entries = value as List<*>

                // The empty view is toggled before submitting, and an empty list is still
                // submitted so the adapter clears its old rows.
                if (entries.isEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                } else {
                    binding.emptyView.visibility = View.GONE
                }

                // Every emission replaces the adapter list, whatever its size.
                fragment.adapter.submitList(entries)
                Unit
            }
            3 -> {
                val fragment = owner as AppListFragment
                val binding = arg as AppListBinding
                val apps = value as PagedList<AppResponse>

                // A non-empty page list is submitted and the recycler is shown. The error view is
                // left as it is in this branch.
                if (!apps.isEmpty()) {
                    fragment.adapter.submitList(apps)
                    val layout = fragment.binding
                    layout.appsRecycler.visibility = View.VISIBLE
                    layout.emptyView.visibility = View.GONE
                } else {
                    val layout = fragment.binding
                    layout.appsRecycler.visibility = View.GONE
                    layout.emptyView.visibility = View.VISIBLE
                    layout.errorView.visibility = View.GONE
                }

                val refreshLayout = binding.swipeRefresh
                // The swipe-refresh spinner is stopped after either outcome, so a pull-to-refresh
                // always ends when data arrives.
                if (refreshLayout.isRefreshing) {
                    refreshLayout.isRefreshing = false
                }
                Unit
            }
            4 -> {
                val fragment = owner as WikiArticleFragment
                // A nullable flag. Only an explicit true later opens the comments screen.
                val fromNotification = arg as Boolean?

                val resources = value as Pair<*, *>
                val appResource = resources.first as Resource<*>?
                val articleResource = resources.second as Resource<*>?
                val articleMissing = (articleResource?.dataOrNull() as WikiArticle?) == null
                val author = (articleResource?.dataOrNull() as WikiArticle?)?.author
                val hasAuthor = author != null
                val wikiLayout = fragment.binding

                // The error layout depends only on the article resource's error. It can therefore
                // show together with content if a resource carries both data and an error.
                wikiLayout.errorLayout.visibility = if (articleResource?.error != null) View.VISIBLE else View.GONE
                wikiLayout.contentLayout.visibility = if (articleMissing) View.GONE else View.VISIBLE
                // The author row shows only when an article exists and has an author. For example,
                // an article with a null author hides the row while the content stays visible.
                wikiLayout.authorLayout.visibility = if (!articleMissing && hasAuthor) View.VISIBLE else View.GONE
                wikiLayout.articleHeader.visibility = if (articleMissing) View.GONE else View.VISIBLE
                wikiLayout.articleFooter.visibility = if (articleMissing) View.GONE else View.VISIBLE

                // fragment.app is overwritten on every emission, including with null, even after
                // the article has loaded.
                val app = appResource?.dataOrNull() as AppResponse?
                fragment.app = app

                // The one-time setup below runs only once per fragment. It needs the articleLoaded
                // flag to be false, a non-null app and a non-null article resource.
                if (!fragment.articleLoaded && app != null && articleResource != null) {
                    val wikiArticle = articleResource.dataOrNull() as WikiArticle?

                    if (wikiArticle != null) {
                        // Setting the flag first means later emissions only refresh visibility and
                        // fragment.app, so observers are not registered twice.
                        fragment.articleLoaded = true
                        fragment.article = wikiArticle

                        fragment.viewModel.wikiApp.observe(fragment.getViewLifecycleOwner(), ObserverAdapter(6, WikiObserverCallback(fragment, 7)))
                        val articleBinding = fragment.binding
                        val currentArticle = fragment.article
                        if (currentArticle != null) {
                            val modifiedView = articleBinding.modifiedText
                            val modified = currentArticle.modified
                            // A null modified timestamp gives an empty modified label rather than
                            // a formatted date.
                            val modifiedText = if (modified != null) {
                                DateUtils.formatTimestamp(modified, fragment.getResources())
                            } else {
                                null
                            }
                            modifiedView.text = modifiedText ?: ""
                            articleBinding.titleText.text = currentArticle.title
                        }
                        if (fragment.article?.author == null) {
                            fragment.binding.authorLayout.visibility = View.GONE
                        } else {
                            // The author's typeName picks the avatar source. Any other type name
                            // loads no avatar but still gets the click listener below.
                            when (fragment.article?.author?.typeName) {
                                "user" -> {
                                    fragment.article?.author?.also { articleAuthor ->
                                        val authorBinding = fragment.binding
                                        val avatar = authorBinding.authorAvatar
                                        fragment.imageLoader.loadAvatar(
                                            articleAuthor.imageUrls.avatar,
                                            articleAuthor.color,
                                            articleAuthor.displayNameInitials,
                                            avatar.avatarImage,
                                            avatar.initialsText
                                        )
                                        // The badge is always hidden for user authors.
                                        authorBinding.authorBadge.visibility = View.GONE
                                        authorBinding.authorName.text = articleAuthor.displayName

                                        fragment.viewModel.userAuthor.observe(fragment.getViewLifecycleOwner(), ObserverAdapter(6, ViewObserverCallback(authorBinding, 5)))
                                    }
                                }
                                "page", "workspace" -> {
                                    val senderBinding = fragment.binding
                                    val imageLoader = fragment.imageLoader
                                    // Page and workspace authors take their avatar, colour,
                                    // initials and badge from fragment.sender rather than from the
                                    // article author. If sender is null, the initials fall back to
                                    // an empty string.
                                    val avatarUrl = fragment.sender?.imageUrls?.avatar
                                    val sender = fragment.sender
                                    val initials = sender?.displayNameInitials
                                    val color = sender?.color
                                    val avatar = senderBinding.authorAvatar
                                    imageLoader.loadAvatar(avatarUrl, color, initials.orEmpty(), avatar.avatarImage, avatar.initialsText)
                                    val badge = senderBinding.authorBadge
                                    badge.visibility =
                                        if (fragment.sender?.hasBadge == true) View.VISIBLE else View.GONE

                                    fragment.viewModel.senderAuthor.observe(fragment.getViewLifecycleOwner(), ObserverAdapter(6, ViewObserverCallback(badge, 6)))
                                }
                            }
                            // The click listener is attached only when the article has an author.
                            fragment.binding.authorLayout.setOnClickListener(WikiClickListener(fragment, 3))
                        }
                        // The article is shown before related articles, comments and revisions are
                        // wired up.
                        fragment.showArticle(wikiArticle)
                        val viewModel = fragment.viewModel
                        // A missing senderId is passed to the repository as an empty string.
                        val senderId = wikiArticle.senderId ?: ""
                        viewModel.wikiRepository.loadArticles(wikiArticle.appId, senderId, wikiArticle.id, true)
                            .observe(fragment.getViewLifecycleOwner(), ObserverAdapter(6, WikiObserverCallback(fragment, 8)))

                        // The comments child fragment is optional. When it is absent, comment
                        // binding and the likers view are skipped.
                        val commentsFragment = fragment.getChildFragmentManager().findFragmentById(R.id.commentsFragment) as CommentsFragment?
                        if (commentsFragment != null) {
                            commentsFragment.bindArticle(wikiArticle)
                            fragment.updateComments()
                            // The likers row is visible only when the comments view model reports
                            // likes.
                            commentsFragment.binding.socialComponents.binding.likersView.visibility =
                                if (commentsFragment.viewModel.hasLikes()) View.VISIBLE else View.GONE
                        }

                        // The comments screen opens automatically only for an explicit true flag,
                        // and only when the article permits commenting. The "mainCommentId"
                        // argument may be null.
                        if (fromNotification == true) {
                            if (wikiArticle.permissions?.comment == true) {
                                val mainCommentId = fragment.arguments?.getString("mainCommentId")
                                NavigationUtils.openComments(fragment.navigator, mainCommentId, false, true)
                            }
                        }
                        // The runnable is posted with a 100 ms delay on the content scroll view,
                        // so it runs after the current layout pass.
                        fragment.binding.contentScroll.postDelayed(WikiRunnable(fragment, 1), 100L)
                        val revisionNumber = wikiArticle.revisionNumber
                        val appId = wikiArticle.appId
                        // The revision observer captures the revision number and app id of this
                        // article as they were at load time.
                        fragment.viewModel.revisions.observe(
                            fragment.getViewLifecycleOwner(),
                            ObserverAdapter(6, RevisionCallback(fragment, revisionNumber, appId, 0))
                        )
                        fragment.viewModel.articleUpdates.observe(fragment.getViewLifecycleOwner(), ObserverAdapter(6, WikiObserverCallback(fragment, 9)))
                    }
                }
                Unit
            }
            5 -> {
                val controller = owner as ScrollController
                // Only a controller in first-unread mode acts here. In that mode the index must be
                // non-null, since it is force-unwrapped.
                var index = arg as Int?
                if (controller.mode == ScrollMode.SCROLL_TO_FIRST_UNREAD_MESSAGE) {
                    // A negative index is clamped to 0. For example, -1 scrolls to position 0.
                    if (index!! < 0) {
                        index = 0
                    }
                    controller.scrollTo(index)
                    // Switching the mode makes this scroll run once. Later calls do nothing until
                    // the mode is set back, and the last-message branch below takes over.
                    controller.mode = ScrollMode.SCROLL_TO_LAST_MESSAGE
                }
                Unit
            }
            6 -> {
                val list = owner as PagedList<*>
                val controller = arg as ScrollController
                // The controller scrolls to position 0 only when the list has items and is in
                // last-message mode. An empty list or any other mode leaves the scroll position
                // alone.
                if (list.size > 0 && controller.mode == ScrollMode.SCROLL_TO_LAST_MESSAGE) {
                    controller.scrollTo(0)
                }
                Unit
            }
            7 -> {
                val channelViewModel = owner as ChannelViewModel
                val mode = arg as String
                // loadingState is cleared with postValue, which delivers asynchronously, before
                // the channel load is launched in the view model scope.
                channelViewModel.loadingState.postValue(false)
                // The coroutine is launched in viewModelScope, so it is cancelled together with
                // the view model.
                channelViewModel.viewModelScope.launch(block = ChannelLaunchBlock(channelViewModel, mode, null))
                Unit
            }
            8 -> {
                val scrollPosition = owner as ScrollPosition
                val channelViewModel = arg as ChannelViewModel
                // The message count limits the offset below.
                val msgCount = value as Long
                // Without a stored position there is nothing to load.
                val messages = if (scrollPosition.position == 0L) {
                    // The placeholder Observable emits a single empty string, so downstream code
                    // still receives exactly one item.
                    io.reactivex.rxjava3.core.Observable.just("")
                } else {
                    val repository = channelViewModel.messageDaoWrapper
                    val contactId = channelViewModel.sessionStore.currentUserId()
                    // The offset is 1 less than the stored position, capped at the message count.
                    // Position 50 with 30 messages gives offset 29, and position 10 gives offset
                    // 9.
                    val offset = if (scrollPosition.position > msgCount) msgCount - 1L else scrollPosition.position - 1L
                    repository.messageDao.loadMessages(offset, channelViewModel.channelId, contactId)
                }

                messages
            }
            9 -> {
                val attachmentView = owner as AttachmentDownloadView
                val attachment = arg as AttachmentItem
                val state = value as DownloadState
                // The file opens only after a finished SAVED or OPENED state. Every other download
                // state is ignored.
                if (state == FinishedState.SAVED || state == FinishedState.OPENED) {
                    attachmentView.openFile(attachment.localPath)
                }
                Unit
            }
            10 -> {
                val groupDetailsViewModel: ChannelDetailsViewModel = owner as ChannelGroupDetailsViewModel
                val pendingParticipantsKey = arg as String
                val repository = groupDetailsViewModel.channelsRepository
                val participants = groupDetailsViewModel.members.value
                // Each member is cast to a contact and reduced to its id. If the members LiveData
                // has no value yet, an empty id list is sent.
                val participantIds = participants?.map { (it as Participant).id } ?: emptyList()
                // This branch returns whatever updateParticipants returns, not Unit.
                repository.updateParticipants(groupDetailsViewModel.channelId, pendingParticipantsKey, participantIds)
            }
            11 -> {
                // The action is a one-argument function that receives the attachment once it is
                // available locally.
                val action = owner as (Any?) -> Any?
                val attachment = arg as Attachment
                val state = value as DownloadState
                // Only the downloaded or cached states count as available. They run the action and
                // map to SUCCESS. Every other state maps to NOT_DOWNLOADED without running the
                // action.
                if (state == DownloadedState || state == CachedState) {
                    action.invoke(attachment)
                    DownloadStatus.SUCCESS
                } else {
                    DownloadStatus.NOT_DOWNLOADED
                }
            }
            12 -> {
                val fragment = owner as CommunitiesFragment
                val binding = arg as CommunitiesListBinding
                val communities = value as PagedList<Community>?

                val listState =
                    if (communities != null && !communities.isEmpty()) ListState.FILLED else ListState.EMPTY

                // The branch is chosen by the enum's ordinal. Only EMPTY and FILLED are produced
                // above.
                when (listState.ordinal) {
                    0 -> {
                        binding.emptyStateLayout.visibility = View.GONE
                    }
                    1 -> {
                        // The two empty-state messages show only when loading is reported as
                        // false. Invitations mode shows the invitations message, and every other
                        // mode shows the communities message.
                        if (fragment.viewModel.loading.d() == false) {
                            binding.invitationsEmptyView.visibility =
                                if (fragment.viewModel.localType == CommunityLocalType.INVITATIONS) View.VISIBLE else View.GONE
                            binding.communitiesEmptyView.visibility =
                                if (fragment.viewModel.localType == CommunityLocalType.INVITATIONS) View.GONE else View.VISIBLE
                        } else {
                            binding.invitationsEmptyView.visibility = View.GONE
                            binding.communitiesEmptyView.visibility = View.GONE
                        }
                        binding.emptyStateLayout.visibility = View.VISIBLE
                        // The list is still submitted when empty, so the adapter drops any stale
                        // communities.
                        fragment.adapter.submitList(communities)
                    }
                    2 -> {
                        binding.emptyStateLayout.visibility = View.GONE
                        val recycler = binding.communitiesActivityRecycler
                        // shouldScroll is computed before submitList, so it reflects the list
                        // shown before this emission. The scroll is scheduled only when the
                        // recycler was not scrolled and already had items.
                        val shouldScroll = !RecyclerViewUtils.isScrolled(recycler) && fragment.adapter.itemCount > 0
                        fragment.adapter.submitList(communities)
                        if (shouldScroll) {
                            // The action is deferred until the recycler has been laid out with the
                            // new list.
                            ViewUtils.runWhenLaidOut(recycler, ViewAction(22))
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // This call runs after every branch, so it runs for every emission.
                fragment.viewModel.loading.j(false)
                Unit
            }
            13 -> {
                val activity = owner as CommunityDetailsActivity
                val community = arg as Community
                // The category names arrive already joined into one string.
                val categoryNames = value as String
                val categoriesText = activity.binding.categoriesText
                categoriesText.text = categoryNames
                // The text colour is set on each emission, together with the click handler for
                // this community.
                categoriesText.setTextColor(androidx.core.content.ContextCompat.getColor(categoriesText.context, R.color.n600))
                categoriesText.setOnClickListener(CommunityClickListener(activity, community))
                Unit
            }
            14 -> {
                val infoBinding = owner as CommunityInfoBinding
                val fragment = arg as CommunityInfoFragment
                // A null community clears the name and description and makes the info line an
                // empty string.
                val community = value as Community?
                infoBinding.nameText.text = community?.name
                infoBinding.descriptionText.text = community?.description
                infoBinding.infoText.text = if (community == null) "" else {
                    val membersCount = community.memberCount
                    // Public communities show the public label. Any other community shows the
                    // private label only when visibility equals "PRIVATE" exactly, and the
                    // protected label otherwise.
                    val infoText = if (community.isPublic) {
                        "${fragment.getResources().getString(R.string.shared_public)} ${fragment.getString(R.string.dot)} ${
                            fragment.getResources().getQuantityString(R.plurals.community_members_count, membersCount, fragment.numberFormat.format(membersCount))
                        }"
                    } else {
                        val protectionStatus = if (community.visibility == "PRIVATE") {
                            fragment.getResources().getString(R.string.shared_private)
                        } else {
                            fragment.getResources().getString(R.string.shared_protected)
                        }
                        "$protectionStatus ${fragment.getString(R.string.dot)} ${
                            fragment.getResources().getQuantityString(R.plurals.community_members_count, membersCount, fragment.numberFormat.format(membersCount))
                        }"
                    }
                    infoText
                }

                // The chip container is cleared first, so repeated emissions rebuild the chips
                // instead of adding duplicates.
                infoBinding.categoriesContainer.removeAllViews()
                community?.categories?.forEach { category ->
                    val container = infoBinding.categoriesContainer
                    // Each chip is inflated without a parent or attachment, then attached by
                    // addView on the next line.
                    val chip = CategoryChipBinding.inflate(fragment.getLayoutInflater(), null, false)
                    chip.categoryName.text = category.name
                    container.addView(chip.root)
                }
                // The settings background shows only when the community grants the manage
                // permission. A null community or null permissions hides it.
                ViewUtils.setVisible(fragment.binding.settingsContainerBackground, community?.permissions?.manage == true)
                val binding = fragment.binding
                val settingsTitle = fragment.viewModel.localizedText(R.string.settings_title)
                val bindingImpl = binding as CommunityInfoBindingImpl
                bindingImpl.lifecycleOwner = fragment.getViewLifecycleOwner()
                bindingImpl.settingsTitle = settingsTitle
                // The pending bindings are executed while holding the binding's monitor, so the
                // new title and lifecycle owner are applied straight away.
                synchronized(bindingImpl) {
                    bindingImpl.executePendingBindings()
                }
                fragment.binding.settingsContainer.setOnClickListener(SettingsClickListener(fragment, 13))

                // A new categoryState observer is added on every community emission.
                fragment.viewModel.categoryState.observe(fragment.getViewLifecycleOwner(), ObserverAdapter(23, ViewObserverCallback(infoBinding, 21)))
                infoBinding.categoriesSection.visibility =
                    if (!community?.categories.isNullOrEmpty()) View.VISIBLE else View.GONE

                // Members are listed only for APPROVED or ADMIN membership. A null community fails
                // both checks, so it hides the row.
                if (community?.membershipStatus != MembershipStatus.APPROVED && community?.membershipStatus != MembershipStatus.ADMIN) {
                    infoBinding.membersRow.visibility = View.GONE
                } else {
                    val membersRow = infoBinding.membersRow
                    membersRow.visibility = View.VISIBLE
                    membersRow.setOnClickListener(ClickListenerAdapter(8, fragment, community))
                }

                Unit
            }
            15 -> {
                val fragment = owner as ContactDetailsFragment
                val contactField = arg as ContactField

                (fragment.viewModel.contact.value as Contact?)?.also { contact ->
                    contact.getFieldValue(contactField.key)?.also { fieldValue ->
                        fragment.getLinkOpener().openWithChooser(fieldValue, fragment.getResources().getString(R.string.shared_choose_app))
                    }
                }
                Unit
            }
            16 -> {
                // The contact returned by withCustomProperties is this branch's result. value must
                // be a String-to-String map.
                val contact = owner as Contact
                val detailsViewModel = arg as ContactDetailsViewModel
                val updated = contact.withCustomProperties(value as Map<String, String>)
                detailsViewModel.editMode.d() == true
                updated
            }
            17 -> {
                val viewModel = owner as CreateChannelContactsListViewModel
                val contact = arg as Contact
                // The contact's channel is created, and the result is mapped through the callback.
                // The mapped result is returned instead of Unit.
                val result = viewModel.channelRepository.createChannel(contact)
                result.map(CreateChannelCallback(viewModel, 3))
            }
            18 -> {
                val eventListFragment = owner as EventListFragment
                val event = arg as Event
                val eventId = value as String
                // The event id comes from the value, while the start date comes from the captured
                // event.
                eventListFragment.navigator.openEvent(eventId, event.startDate)
                Unit
            }
            19 -> {
                // The list is captured at construction, so later changes to the source list are
                // not seen here.
                val itemsList = owner as List<*>
                val itemContent = arg as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Any?) -> Unit
                val scope = value as androidx.compose.foundation.lazy.LazyListScope
                val size = itemsList.size
                // The scope registers exactly size items, and each item renders the content lambda
                // with the element at its index.
                scope.items(size) { index -> itemContent(itemsList[index]) }
                Unit
            }
            20 -> {
                val navigationCallback = owner as (Any?, Any?) -> Any?
                navigationCallback.invoke(arg as EventStatus, value as Event)
                Unit
            }
            21 -> {
                val controller = owner as EventStatusController
                val selectedStatus = arg as MutableState<Any?>
                val event = value as Event
                // The selected status mirrors the event's current status before the update runs.
                selectedStatus.value = event.status
                // The event is stored on the controller before the coroutine starts, because the
                // update block is built from the controller alone.
                controller.event = event
                controller.scope.launch(block = UpdateStatusBlock(controller))
                Unit
            }
            22 -> {
                val fileDetailsActivity = owner as FileDetailsActivity
                // The binding may be null, in which case only the comments fragment's like count
                // is updated.
                val fileDetailsBinding = arg as FileDetailsBinding?
                val likeCountResponse = value as LikeCountResponse?

                if (likeCountResponse != null) {
                    // The comments fragment must be present under that id. The non-nullable cast
                    // fails if it is missing.
                    val commentsFragment = fileDetailsActivity.supportFragmentManager
                        .findFragmentById(R.id.fileDetailsCommentsFragment) as CommentsFragment
                    val count = likeCountResponse.count
                    commentsFragment.binding.socialComponents.setLikeCount(count)
                    val socialComponents = fileDetailsBinding?.socialComponents
                    if (socialComponents != null) {
                        val likedBySender = likeCountResponse.likedBySender
                        val senderReaction = likeCountResponse.senderReaction
                        socialComponents.updateReaction(
                            senderReaction,
                            likedBySender,
                            fileDetailsActivity.sharedPrefsStorage.getSocialReactions()
                        )
                    }
                    // The file details are bound again with the new like data only when the
                    // current details resource holds data.
                    val resource = fileDetailsActivity.viewModel.fileDetails.d() as Resource<*>?
                    if (resource != null) {
                        val fileDetails = resource.dataOrNull() as FileDetails?
                        if (fileDetails != null) {
                            fileDetailsActivity.bindFileDetails(fileDetails, likeCountResponse)
                        }
                    }
                }

                Unit
            }
            23 -> {
                val fileDetailsViewModel = owner as FileDetailsViewModel
                val source = arg as LiveData<*>
                val resource = value as Resource<*>?
                fileDetailsViewModel.detailsResult.value = resource
                // The source stays attached only while it reports Loading. The first success,
                // error or null emission detaches it, so it delivers at most one final result.
                if (resource !is ResourceLoading) {
                    fileDetailsViewModel.detailsResult.removeSource(source)
                }
                Unit
            }
            24 -> {
                val searchBinding = owner as GlobalSearchBinding
                val searchFragment = arg as GlobalSearchFragment
                val uiModel = value as UIModel?

                val translations = uiModel as GlobalSearchTranslationsUIModel
                searchBinding.headerText.text = translations.globalSearchHint
                // The filter observer is registered on every translations emission and captures
                // this translations model.
                searchFragment.viewModel.selectedFilterLiveData.observe(
                    searchFragment.viewLifecycleOwner,
                    SearchObserverAdapter(0, SearchFilterCallback(3, searchBinding, searchFragment, uiModel))
                )
                Unit
            }
            25 -> {
                val searchFragment = owner as GlobalSearchFragment
                val filters = arg as List<SearchFilter>?
                val uiModel = value as UIModel?

                searchFragment.binding.searchTypeChipGroup.removeAllViews()

                val translations = uiModel as GlobalSearchTranslationsUIModel
                val everythingIcon = searchFragment.getTypeIcon(null)
                // The Everything chip always comes first and is the only chip added with true as
                // its last argument.
                searchFragment.addChip(everythingIcon, translations.globalSearchChipEverything ?: "", SearchFilter.EVERYTHING, true)
                if (filters != null) {
                    // The filters are sorted by the comparator before chips are added. A filter
                    // whose key maps to no icon is skipped.
                    for (filter in filters.sortedWith(SearchFilterComparator(9))) {
                        val filterIcon = searchFragment.getTypeIcon(SearchFilter.fromKey(filter.key))
                        if (filterIcon != null) {
                            // The label is picked by the filter's ordinal. For example, ordinal 3
                            // uses the communities translation, and a missing translation gives an
                            // empty label.
                            val label = when (filter.ordinal) {
                                0 -> translations.globalSearchChipEverything
                                1 -> translations.globalSearchChipPosts
                                2 -> translations.globalSearchChipPages
                                3 -> translations.globalSearchChipCommunities
                                4 -> translations.globalSearchChipEvents
                                5 -> translations.globalSearchChipBlogs
                                6 -> translations.globalSearchChipWikis
                                7 -> translations.globalSearchChipFiles
                                else -> throw NoWhenBranchMatchedException()
                            } ?: ""
                            searchFragment.addChip(filterIcon, label, filter, false)
                        }
                    }
                }
                Unit
            }
            26 -> {
                val homepagesBinding = owner as HomepagesBinding
                val homepagesFragment = arg as HomepagesFragment
                val homePages = value as List<*>
                val composeView = homepagesBinding.composeView
                // The composition strategy is set before the content, so the composition is
                // disposed when the view tree's lifecycle is destroyed.
                composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // Each emission replaces the whole Compose content with the new homepage list.
                composeView.setContent { HomepagesContent(homePages, homepagesFragment) }
                Unit
            }
            27 -> {
                val homePagesViewModel = owner as HomepageViewModel
                val source = arg as LiveData<*>
                val pagesResponse = value as Resource<*>?
                when (pagesResponse) {
                    is ResourceLoading -> {
                        homePagesViewModel.loading.j(true)
                    }
                    is ResourceSuccess -> {
                        // On success the source is detached before the data is posted. A null data
                        // list is not posted, but loading is still cleared.
                        homePagesViewModel.homepages.removeSource(source)
                        (pagesResponse.data as List<HomepageResponse>?)?.also { homePagesViewModel.homepages.postValue(it) }
                        homePagesViewModel.loading.j(false)
                    }
                    else -> {
                        // Any other resource, including null, detaches the source and clears
                        // loading without posting data.
                        homePagesViewModel.homepages.removeSource(source)
                        homePagesViewModel.loading.j(false)
                    }
                }
                Unit
            }
            28 -> {
                val pageLiveData: androidx.lifecycle.MediatorLiveData<Any?> = owner as androidx.lifecycle.MediatorLiveData<Any?>
                val blogArticleViewModel = arg as BlogArticleDetailsViewModel
                // value must be a non-null Resource. Only its data is used, so loading or error
                // resources without data change nothing.
                val page = (value as Resource<*>).dataOrNull() as Page?

                if (page != null) {
                    // The page is wrapped as a success resource with setValue, which must run on
                    // the main thread, while the title is posted asynchronously.
                    pageLiveData.setValue(Extensions.toSuccess(page))
                    blogArticleViewModel.pageTitle.postValue(page.title)
                }
                Unit
            }
            else -> {
                // Every caseId not listed above reaches this branch.
                val notificationTarget = owner as NotificationTargetResponse
                val fragment = arg as NotificationsFragment
                val news = value as News
                val subCommentId = notificationTarget.params.subCommentId
                // The sub-comment flag is three-valued: null when there is no sub-comment id,
                // false for an empty id, and true otherwise.
                val hasSubComment = subCommentId?.isNotEmpty()
                // The news item opens with the notification target's id and the sub-comment flag
                // worked out above.
                NavigationUtils.openNews(fragment.navigator, news, hasSubComment, notificationTarget.params.id)
                Unit
            }
        }
    }
}
