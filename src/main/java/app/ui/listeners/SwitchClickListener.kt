/*
 * Routes clicks from many screens through one View.OnClickListener: the integer kind picks a
 * branch, which casts owner and payload to the types that branch expects and calls into them. The
 * casts are unchecked, so kind, owner and payload must be built together, and a mismatched
 * combination throws ClassCastException only when clicked. Most branches forward to a view model
 * task, router, navigator or listener. The password-change and login branches also read form
 * fields, validate them and build RxJava Single chains whose observers are stored in the view
 * model's disposables.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.homepage.BookmarkViewHolder
import bookmarks.BookmarksFragment
import callbacks.InputErrorCallback
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemActivity
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.send.ChangePasswordRequest
import com.quaranix.messenger.android.views.SocialComponents2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.KeyboardState
import databinding.ChangePasswordBinding
import databinding.HostBinding
import databinding.LoginBinding
import databinding.FragmentBlogArticleDetailsBinding as NewsDetailsBinding
import kc.ActivityReportItemBinding
import app.timeline.details.CollapseBottomSheetRunnable as CommentsSheetCollapser
import details.DetailsArticleFragment
import details.DetailsFooterFragment
import details.DetailsHeaderFragment
import details.DetailsLinkFragment
import details.DetailsMediaFragment
import details.DetailsStoryFragment
import details.DetailsUiState
import details.ReactionTask
import details.StepHandler
import details.StoryOpenTask
import device.DeviceInfo
import entities.ArticleDetails
import entities.BookmarkItem
import entities.ContactItem
import entities.PageItem
import entities.ShareTarget
import model.TimelineItem
import feedback.showMessage
import hostcheck.HostErrorCallback
import kotlinx.coroutines.launch
import links.LinkChecker
import app.news.BottomSheetCollapser
import app.news.NewsFragment
import notifications.NotificationAdapter
import notifications.NotificationOpenTask
import notifications.NotificationViewHolder
import notifications.NotificationsFragment
import app.onboarding.ChangePasswordFragment
import onboarding.HostFragment
import app.onboarding.LoginFragment
import onboarding.PasswordChangedHandler
import onboarding.PasswordRequestHandler
import onboarding.ReviewLoginHandler
import pages.PagesFragment
import report.ReportSubmitTask
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import rxconsumers.ConsumerAdapter
import rxwrappers.ConsumerWrapper
import share.ShareSheetFragment
import share.UserRow
import storage.TimelineItemEntry
import app.timeline.ui.TimelineAdapter
import timeline.TimelineArticleViewHolder
import timeline.TimelineEventViewHolder
import app.timeline.ui.TimelineFragment
import timeline.TimelinePollViewHolder
import timeline.TimelinePostViewHolder
import timeline.TimelineRefreshTask
import timeline.TimelineShareViewHolder
import app.attachment.fadeOut
import app.attachment.hideKeyboard

/**
 * Click listener shared by several screens; [kind] selects the handler that runs with [owner] and [payload].
 */
class SwitchClickListener(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = owner as HomeActivity
                val host = payload as HomeSearchHost
                // The search host is passed to a HomeSearchTask started through the activity's
                // launch call.
                activity.launch(block = HomeSearchTask(host))
            }
            1 -> {
                val fragment = owner as ContactListFragment
                val contactItem = payload as ContactItem
                // The contact id travels only as the "contactId" intent extra, and the activity is
                // started through the fragment's navigator rather than the context.
                fragment.navigator.startActivity(Intent(fragment.requireContext(), ContactDetailsActivity::class.java).putExtra("contactId", contactItem.contact.id))
            }
            2 -> {
                val fragment = owner as BookmarksFragment
                val bookmark = payload as BookmarkItem
                val router = fragment.contentRouter
                // target.params may be null; the safe calls then pass null group id and name to
                // ArticleDetails, while the bookmark id is still used.
                val params = bookmark.target.params
                router.openArticle(ArticleDetails(bookmark.id, params?.groupId, params?.groupName))
            }
            3 -> {
                val link = owner as String
                val holder = payload as BookmarkViewHolder
                // Only links accepted by LinkChecker.isInternal are navigated; any other link
                // makes the click do nothing.
                if (LinkChecker.isInternal(link)) {
                    holder.navigator.navigate(link)
                }
            }
            4 -> {
                val fragment = owner as PagesFragment
                val page = payload as PageItem
                // Any exception from openPage is shown as the no-permission message; if the
                // fragment is detached, activity is null and nothing is shown.
                try {
                    fragment.contentRouter().openPage(page.id, true)
                } catch (e: Exception) {
                    fragment.activity?.showMessage(R.string.shared_no_permission_subtitle)
                }
            }
            5 -> {
                val binding = owner as NewsDetailsBinding
                val fragment = payload as NewsFragment
                val sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
                // Toggles the comments sheet: expanded collapses it, collapsed expands it, and any
                // other state, such as dragging or settling, ignores the click.
                when (sheetBehavior.state) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // The keyboard is hidden only when it is showing; both lookups cast
                        // findFragmentById directly, so a CommentsFragment must be attached under
                        // R.id.commentsFragment.
                        if (KeyboardState.isVisible(fragment.activity)) {
                            val visibleComments =
                                fragment.childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment
                            val inputBox = visibleComments.binding.inputBox
                            inputBox.hideKeyboard()
                        }
                        val comments = fragment.childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment
                        // The collapse is posted on the input box to run 200 ms later instead of
                        // at once, so it comes after the keyboard hide request.
                        comments.binding.inputBox
                            .postDelayed(BottomSheetCollapser(binding, 0), 200)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
            6 -> {
                val holder = owner as NotificationViewHolder
                val adapter = payload as NotificationAdapter
                val notification = holder.notification
                // The notification is read from the holder at click time, so a holder without one
                // ignores the click; the adapter's listener must be the NotificationsFragment.
                if (notification != null) {
                    val fragment = adapter.listener as NotificationsFragment
                    val model = fragment.viewModel
                    model.launch(block = NotificationOpenTask(model, notification))
                }
            }
            7 -> {
                val holder = owner as TimelineArticleViewHolder
                val adapter = payload as TimelineAdapter
                // Unlike the captured-entry branches below, this one reads the entry from the
                // holder when clicked and sends it to TimelineFragment.handleItemClick.
                val entry = holder.entry
                if (entry != null) {
                    (adapter.listener as TimelineFragment).handleItemClick(entry)
                }
            }
            8 -> {
                // Branches 8, 10, 12, 13 and 15 share one shape: the entry is captured at
                // construction, may be null, and only a non-null entry reaches the holder's
                // entryListener.
                val entry = owner as TimelineItemEntry?
                val holder = payload as TimelinePostViewHolder
                if (entry != null) {
                    holder.entryListener.onEntryClicked(entry)
                }
            }
            9 -> {
                val fragment = owner as TimelineFragment
                val banner = payload as TextView
                val model = fragment.viewModel
                // Order: the refresh task starts first, then the banner fades out to GONE and the
                // list scrolls to the top.
                model.launch(block = TimelineRefreshTask(model))
                banner.fadeOut(visibility = View.GONE)
                fragment.scrollToTop()
            }
            10 -> {
                val entry = owner as TimelineItemEntry?
                val holder = payload as TimelineShareViewHolder
                if (entry != null) {
                    holder.entryListener.onEntryClicked(entry)
                }
            }
            11 -> {
                val holder = owner as TimelineShareViewHolder
                val timelineItem = payload as TimelineItem
                // Branches 11 and 14 pass only the timeline item's id, not the item, to the
                // holder's itemListener.
                holder.itemListener.onItemClicked(timelineItem.id)
            }
            12 -> {
                val entry = owner as TimelineItemEntry?
                val holder = payload as TimelineArticleViewHolder
                if (entry != null) {
                    holder.entryListener.onEntryClicked(entry)
                }
            }
            13 -> {
                val entry = owner as TimelineItemEntry?
                val holder = payload as TimelineEventViewHolder
                if (entry != null) {
                    holder.entryListener.onEntryClicked(entry)
                }
            }
            14 -> {
                val holder = owner as TimelineEventViewHolder
                val timelineItem = payload as TimelineItem
                holder.itemListener.onItemClicked(timelineItem.id)
            }
            15 -> {
                val entry = owner as TimelineItemEntry?
                val holder = payload as TimelinePollViewHolder
                if (entry != null) {
                    holder.entryListener.onEntryClicked(entry)
                }
            }
            16 -> {
                val activity = owner as TimelineDetailsActivity
                val components = payload as SocialComponents2
                // Nothing happens when the activity has no wrapper or the wrapper has no timeline
                // item.
                val timelineItem = activity.timelineItemWrapper?.timelineItem
                if (timelineItem != null) {
                    val model = activity.viewModel
                    val context = components.binding.reactionsView.context
                    // Tablet detection uses the reactions view's context, and its result goes into
                    // ReactionTask with the item.
                    val isTablet = DeviceInfo.isTablet(context)
                    model.launch(block = ReactionTask(model, timelineItem, isTablet))
                }
            }
            17 -> {
                val activity = owner as TimelineDetailsActivity
                val commentsFragment = payload as CommentsFragment
                // Same toggle as branch 5, but the sheet is the activity's fragment container and
                // the comments fragment arrives as the payload, so no lookup is needed.
                val sheetBehavior = BottomSheetBehavior.from(activity.binding.fragmentContainer)
                when (sheetBehavior.state) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        if (KeyboardState.isVisible(activity)) {
                            val inputBox = commentsFragment.binding.inputBox
                            inputBox.hideKeyboard()
                        }
                        commentsFragment.binding.inputBox
                            .postDelayed(CommentsSheetCollapser(activity, 0), 200)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
            18 -> {
                val fragment = owner as DetailsHeaderFragment
                val timelineItem = payload as TimelineItem
                // Header and footer clicks (branches 18 and 21) both select the item by id in the
                // details view model.
                fragment.detailsViewModel().selectItem(timelineItem.id)
            }
            19 -> {
                val fragment = owner as DetailsMediaFragment
                val state = payload as DetailsUiState
                val listener = fragment.onClickDetailsTimelineItem
                val timelineItem = state.content.timelineItem
                (listener as TimelineDetailsActivity).openTimelineItem(timelineItem)
            }
            20 -> {
                val fragment = owner as DetailsLinkFragment
                val state = payload as DetailsUiState
                val listener = fragment.onClickDetailsTimelineItem
                val timelineItem = state.content.timelineItem
                (listener as TimelineDetailsActivity).openTimelineItem(timelineItem)
            }
            21 -> {
                val fragment = owner as DetailsFooterFragment
                val timelineItem = payload as TimelineItem
                fragment.detailsViewModel().selectItem(timelineItem.id)
            }
            22 -> {
                val fragment = owner as DetailsArticleFragment
                val state = payload as DetailsUiState
                val navigator = fragment.navigator()
                val router = fragment.contentRouter()
                // Every step is null-safe, so an item lacking article data, target or params
                // passes null to articleRoute.
                val params = state.content.timelineItem.data?.articleData?.target?.params
                navigator.navigate(router.articleRoute(params))
            }
            23 -> {
                val fragment = owner as DetailsStoryFragment
                val storyId = payload as String
                val model = fragment.detailsViewModel()
                // The story id is the payload itself, fixed when the listener was built.
                model.launch(block = StoryOpenTask(model, storyId))
            }
            24 -> {
                val activity = owner as ReportItemActivity
                val binding = payload as ActivityReportItemBinding
                val model = activity.viewModel
                // Reason text and checkbox are read at click time, so the report uses whatever the
                // form holds when pressed.
                val message = binding.reason.text.toString()
                val checked = binding.optionCheckbox.isChecked
                model.launch(block = ReportSubmitTask(model, message, checked))
            }
            25 -> {
                val fragment = owner as ShareSheetFragment
                val row = payload as UserRow
                val listener = fragment.listener
                val user = row.user
                // Copies the user row's fields one to one, in constructor order, into a
                // ShareTarget for the sheet's listener.
                listener.onShareTargetSelected(
                    ShareTarget(
                        user.id,
                        user.name,
                        user.createdAt,
                        user.updatedAt,
                        user.subtitle,
                        user.type,
                        user.description,
                        user.isPublic,
                        user.imageUrls,
                        user.externalId,
                        user.isVerified,
                    )
                )
            }
            26 -> {
                val fragment = owner as ShareSheetFragment
                val page = payload as PageItem
                val listener = fragment.listener
                // A page target gets 0L for both timestamps and true for the public flag, a null
                // name becomes an empty string, and both image URLs are wrapped in ImageUrls.
                val imageUrls = ImageUrls(page.imageUrl, page.previewImageUrl)
                listener.onShareTargetSelected(
                    ShareTarget(
                        page.id,
                        page.name ?: "",
                        0L,
                        0L,
                        page.subtitle,
                        page.type,
                        page.description,
                        true,
                        imageUrls,
                        page.externalId,
                        page.isVerified,
                    )
                )
            }
            27 -> {
                val fragment = owner as ChangePasswordFragment
                val binding = payload as ChangePasswordBinding
                // Branches 27, 28 and the default force-unwrap v, so they need a real view; the
                // keyboard is hidden before any validation.
                v!!.hideKeyboard()
                val model = fragment.viewModel
                val old = binding.oldPasswordInput.text.toString()
                val new1 = binding.newPasswordInput.text.toString()
                val new2 = binding.confirmPasswordInput.text.toString()
                // The callback gets (false, 0) before any check; a failing check calls it with
                // true and a string resource, and only the first failure reports.
                val errorCallback = InputErrorCallback(6, binding, fragment)
                errorCallback.invoke(false, 0)

                // Checks run in order: mismatch, pattern, unchanged password. Example: new "abc1"
                // with confirmation "abc2" stops here without reading the pattern.
                if (new1 != new2) {
                    errorCallback.invoke(true, R.string.auth_change_password_do_not_match_error)
                } else {
                    // The allowed password format is stored as a regex in the preferences
                    val preferences = model.session.rxPreferences
                    val pattern = preferences.getString("key_password_pattern", "").get()
                    // Regex.matches requires the whole new password to fit the pattern; any
                    // mismatch reports the minimum-length message.
                    if (!Regex(pattern).matches(new1)) {
                        errorCallback.invoke(true, R.string.auth_change_password_min_length_requirement_error)
                    } else if (old == new1) {
                        errorCallback.invoke(true, R.string.auth_change_password_generic_error)
                    } else {
                        // Loading is switched on before the request is built, and the error state
                        // is reset again once every check has passed.
                        model.loading.value = true
                        errorCallback.invoke(false, 0)
                        val repository = model.accountRepository
                        val session = repository.session
                        // An empty access token passes null as authorization; otherwise a token
                        // "abc" becomes "Bearer abc".
                        val authorization = if (session.accessToken().length == 0) null else "Bearer " + session.accessToken()
                        val backendUrl = session.backendUrl()
                        val request = ChangePasswordRequest(old, new1)
                        val call = repository.api.changePassword(backendUrl, authorization, request)
                        // Both success handlers sit before observeOn, so they run on the thread
                        // delivering the API result, PasswordChangedHandler first.
                        val withResult = call.doOnSuccess(ConsumerWrapper(21, PasswordChangedHandler(model, errorCallback, 0)))
                        val observed = withResult.doOnSuccess(ConsumerWrapper(22, PasswordRequestHandler(model, 0)))
                            .observeOn(model.observeScheduler)
                        // doOnError sits after observeOn and so runs on observeScheduler, as does
                        // the observer's error consumer.
                        val finished = observed.doOnError(ConsumerAdapter(4, PasswordRequestHandler(model, 1)))
                        // The success consumer is empty, so all success handling lives in the
                        // doOnSuccess steps; errors end in PasswordRequestHandler with 2.
                        val observer = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<Any?>(io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(), ConsumerAdapter(5, PasswordRequestHandler(model, 2)))
                        finished.subscribe(observer)
                        // Keeping the observer in the model's disposables lets the request be
                        // disposed with the model's other subscriptions.
                        model.disposables.add(observer)
                    }
                }
            }
            28 -> {
                val fragment = owner as HostFragment
                val binding = payload as HostBinding
                v!!.hideKeyboard()
                val model = fragment.viewModel
                val host = binding.hostInput.text.toString()
                val cacheDir = fragment.requireContext().cacheDir
                // The host text is passed as typed, with the app cache directory; outcomes come
                // back through HostErrorCallback.
                model.setDomain(host, cacheDir, HostErrorCallback(4, fragment, binding))
            }
            else -> {
                // Any kind outside 0 to 28, negative values included, is handled here as a login
                // click.
                val fragment = owner as LoginFragment
                val binding = payload as LoginBinding
                v!!.hideKeyboard()
                val model = fragment.viewModel
                val userName = binding.userNameInput.text.toString()
                val password = binding.passwordInput.text.toString()
                val errorCallback = InputErrorCallback(7, binding, fragment)
                val session = model.session
                val preferences = session.rxPreferences
                // api_context is set to "web" before either login path runs, so both paths see
                // that value.
                preferences.getString("api_context", "").set("web")

                // The store test account always signs in against a fixed tenant
                if (userName == "store.tester@demo.example") {
                    // For this one user name the session domain is overwritten before fetching the
                    // login config, and login runs through ReviewLoginHandler instead of
                    // model.login.
                    session.domain = "demo-tenant.example"
                    val config = model.accountRepository.loginConfig()
                    // Config errors pass through StepHandler(9), flatMap performs the login with
                    // the typed credentials, and final errors go to StepHandler(10); success
                    // output is ignored.
                    val mapped = config.doOnError(ConsumerAdapter(6, StepHandler(9)))
                    val loggedIn = mapped.flatMap(ReviewLoginHandler(model, errorCallback, userName, password))
                    val observer = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<Any?>(io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(), ConsumerAdapter(7, StepHandler(10)))
                    loggedIn.subscribe(observer)
                    model.disposables.add(observer)
                } else {
                    // Every other user name goes to the view model's login with the same error
                    // callback.
                    model.login(userName, password, errorCallback)
                }
            }
        }
    }
}
