/*
 * Holds one captured value and, when invoked, runs the branch picked by `caseIndex`, casting that
 * value to the type the branch expects. Some branches perform a side effect and return `Unit`:
 * setting a flag, navigating, launching a task, scrolling, or resetting state. Others build and
 * return an object: an adapter, paged or observed `LiveData` of messages or channels, the hosting
 * activity, or an inverted map. Cases 2 and 15 hand back the captured value unchanged. A captured
 * value of the wrong type makes the cast throw `ClassCastException`.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.sqlite.db.SimpleSQLiteQuery
import apps.NonNativeAppFragment
import androidx.compose.runtime.MutableState
import callbacks.CallbackDispatcher
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity
import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import com.quaranix.messenger.android.feature.channel.details.group.ChannelGroupDetailsActivity
import com.quaranix.messenger.android.feature.channel.details.single.ChannelSingleDetailsActivity
import com.quaranix.messenger.android.feature.communities.CommunitiesListActivity
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserActivity
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserViewModel
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.channellist.ChannelListViewModel
import com.quaranix.messenger.android.feature.home.notifications.NotificationsViewModel
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import com.quaranix.messenger.android.feature.onboard.sso.ReceiveSsoCallbackActivity
import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionActivity
import com.quaranix.messenger.android.feature.settings.password.BiometricBlockedActivity
import communities.CommunitiesListAdapter
import consumers.ConsumerDispatcher
import kc.ActivityCreateTimelineItemBinding
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import links.LinkActionsHandler
import links.LinkFragment
import loading.RetryingLoader
import mapping.MappingDispatcher
import navigation.open
import persistence.asLiveData
import report.ReportUserTask
import share.ShareReceiverHandler
import snackbar.DefaultSnackBarFactory
import subscriptions.PageSubscriptionAdapter
import t2.p_2
import decoration.SpacingDecoration
import app.links.EnumMapping
import util.RequestState
import app.attachment.dpToPx

class TaskDispatcher(
    val captured: Any?,
    val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val target = captured
        when (caseIndex) {
            0 -> {
                val state = target as MutableState<Boolean>
                // Sets the captured Boolean state to true, which recomposes any readers of that
                // state.
                state.value = true
                return Unit
            }
            1 -> {
                target as p_2
                target.b()
                return Unit
            }
            2 -> {
                // Returns the captured value as is, so this closure acts as a constant supplier;
                // case 15 does the same.
                return target
            }
            3 -> {
                target as NonNativeAppFragment
                val app = target.viewModel.appResponse
                // When the view model has no app response, nothing is opened; otherwise the
                // navigator turns the response into the URL that gets opened.
                if (app != null) {
                    target.urlOpener.open(target.navigator.appUrl(app))
                }
                return Unit
            }
            4 -> {
                target as SavedBookmarkActivity
                val bookMarkAdapterFactory = target.bookMarkAdapterFactory
                // The item spacing is 4 dp converted to pixels.
                val decoration = SpacingDecoration(dpToPx(4), true, 0)
                // The activity fills five of the factory's parameters, alongside the decoration.
                return bookMarkAdapterFactory.create(target, target, target, target, decoration, target)
            }
            5 -> {
                target as ChannelViewModel

                val channelId = target.channelId

                val messageDao = target.messageRepository.messageDao
                // The channel id is bound as an argument instead of being written into the SQL text
                val query = SimpleSQLiteQuery(
                    "SELECT message.id AS message_id, message.serverId AS message_serverId, message.channelId AS message_channelId, message.message AS message_message, message.notificationType AS message_notificationType, message.notificationArg1 AS message_notificationArg1, message.notificationArg2 AS message_notificationArg2, message.created AS message_created, message.contact AS message_contact, message.updatedId AS message_updatedId, message.syncingState AS message_syncingState, message.hasAttachments AS message_hasAttachments, message.deleted AS message_deleted,contact.id AS contact_id, contact.updatedId AS contact_updatedId, contact.firstName AS contact_firstName, contact.lastName AS contact_lastName, contact.displayName AS contact_displayName, contact.active AS contact_active, contact.follow AS contact_follow, contact.email AS contact_email, contact.status AS contact_status, contact.company AS contact_company, contact.jobTitle AS contact_jobTitle, contact.department AS contact_department, contact.mobile AS contact_mobile, contact.phone AS contact_phone, contact.location AS contact_location, contact.website AS contact_website, contact.languages AS contact_languages, contact.homeTown AS contact_homeTown, contact.skype AS contact_skype, contact.xing AS contact_xing, contact.linkedin AS contact_linkedin, contact.twitter AS contact_twitter, contact.facebook AS contact_facebook, contact.office AS contact_office, contact.education AS contact_education, contact.interests AS contact_interests, contact.projects AS contact_projects, contact.expertise AS contact_expertise, contact.about AS contact_about, contact.displayNameInitials AS contact_displayNameInitials, contact.color AS contact_color, contact.avatar AS contact_avatar, contact.birthday AS contact_birthday, contact.externalWorkspaceMember AS contact_externalWorkspaceMember, contact.slug AS contact_slug, contact.interactions AS contact_interactions, contact.customProperties AS contact_customProperties, contact.cover AS contact_cover, contact.room AS contact_room, contact.haiiloPronouns AS contact_haiiloPronouns, contact.hasMessagingPermission AS contact_hasMessagingPermission ,attachment.id AS attachment_id, attachment.serverId AS attachment_serverId, attachment.channelId AS attachment_channelId, attachment.name AS attachment_name, attachment.originalMimeType AS attachment_originalMimeType, attachment.contentType AS attachment_contentType, attachment.length AS attachment_length, attachment.created AS attachment_created, attachment.modified AS attachment_modified, attachment.downloadUrl AS attachment_downloadUrl, attachment.localUri AS attachment_localUri, attachment.fileId AS attachment_fileId, attachment.storage AS attachment_storage, attachment.storageAvailable AS attachment_storageAvailable, attachment.webViewLink AS attachment_webViewLink, attachment.width AS attachment_width, attachment.height AS attachment_height, attachment.displayName AS attachment_displayName, attachment.orientation AS attachment_orientation  FROM message LEFT JOIN contact ON message.contact = contact.id\nLEFT JOIN (\n  SELECT message_attachment.* FROM message_attachment\n  UNION ALL\n  SELECT message.id, NULL FROM message WHERE (message.message IS NOT NULL AND message.message != '')\n) extended_message_attachment ON (extended_message_attachment.messageId = message.id)\nLEFT JOIN attachment ON (attachment.id = extended_message_attachment.attachmentId)\nWHERE message.channelId = :channelId ORDER BY CASE WHEN message.serverId IS NULL THEN 0 ELSE 1 END, message.created DESC, attachment.created DESC "
                        .replace(":channelId", "?"),
                    arrayOf<Any?>(channelId)
                )

                // Each row is passed through `MappingDispatcher` case 4, with this view model,
                // before it reaches the paged list.
                val dataSourceFactory = messageDao.getMessages(query)
                    .map(MappingDispatcher(target, 4) as (Any) -> Any)

                // Pages of 50 with placeholders off. Reaching within 25 items of a loaded edge
                // triggers the next page, and at most 150 items (three pages) stay in memory. This
                // satisfies the paging rule that `maxSize` be at least pageSize + 2 ×
                // prefetchDistance = 100.
                val builder = PagedList.Config.Builder()
                builder.setEnablePlaceholders(false)
                builder.setInitialLoadSizeHint(50)
                builder.setPageSize(50)
                builder.setPrefetchDistance(25)
                builder.setMaxSize(150)

                val config = builder.build()

                val executor = target.executor

                // Database loads run on the view model's executor, and the result is a `LiveData`
                // of `PagedList` that updates as pages load.
                return LivePagedListBuilder(dataSourceFactory, config)
                    .setFetchExecutor(executor)
                    .build()
            }
            6 -> {
                target as ChannelGroupDetailsActivity
                val channelMembersAdapterFactory = target.channelMembersAdapterFactory
                // Group and single channel details build their member adapter the same way, from
                // the activity alone.
                return channelMembersAdapterFactory.create(target)
            }
            7 -> {
                target as ChannelSingleDetailsActivity
                val channelMembersAdapterFactory = target.channelMembersAdapterFactory
                return channelMembersAdapterFactory.create(target)
            }

            8 -> {
                target as CommunitiesListActivity
                return CommunitiesListAdapter(target)
            }
            9 -> {
                target as Fragment
                // A fragment with no arguments, or with no "senderId" entry, yields an empty
                // string rather than null.
                return (target.arguments?.getString("senderId") ?: "")
            }
            10 -> {
                target as ReportUserActivity
                target.onBackPressed()
                return Unit
            }
            11 -> {
                target as ReportUserViewModel
                // The state is marked LOADING before the report task is launched, so observers see
                // loading before any result; `update` applies the change atomically on the state
                // flow.
                target.state.update { it.copy(requestState = RequestState.LOADING) }
                target.viewModelScope.launch(
                    block = ReportUserTask(
                        target,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            12 -> {
                target as HomeActivity
                // Pops the home back stack. The snackbar factory must be the
                // `DefaultSnackBarFactory` implementation, or the cast throws.
                target.viewModel.backStack.pop()
                val snackBarFactory = target.snackBarFactory as DefaultSnackBarFactory
                snackBarFactory.currentSnackbar?.a(3)
                return Unit
            }
            13 -> {
                target as ChannelListViewModel
                val repository = target.channelRepository
                // Channels are observed with messaging-permission filtering on only when the
                // repository's permissions contain "USE_MESSAGING".
                val channels = repository.channelDao.observeChannels(repository.permissions().contains("USE_MESSAGING")).p(5)
                val unit = TimeUnit.MILLISECONDS
                val scheduler = io.reactivex.rxjava3.schedulers.Schedulers.computation()
                Objects.requireNonNull(unit, "unit is null")
                Objects.requireNonNull(scheduler, "scheduler is null")
                // Each emitted item is wrapped with the milliseconds elapsed since the previous
                // one, measured on the computation scheduler; the null checks mirror those the
                // library's own operator method performs.
                val timed = io.reactivex.rxjava3.internal.operators.flowable.FlowableTimeInterval<Any?>(channels, unit, scheduler)
                val wrapped = rp.m_2(timed)
                // The view model's progress tracker is handed to the callback that the consumer
                // forwards to.
                val callback = CallbackDispatcher(target.progressTracker, 0)
                val consumer = ConsumerDispatcher(27, callback)
                val defaultHandler = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer<Any?>()
                // Delivery then moves onto the view model's observe scheduler, and the stream is
                // exposed as `LiveData`.
                val observed: io.reactivex.rxjava3.internal.operators.flowable.FlowableObserveOn<*> = rp.s_2(
                    wrapped,
                    defaultHandler,
                    consumer
                ).d(target.observeScheduler)
                return asLiveData(observed)
            }
            14 -> {
                target as NotificationsViewModel
                // Records the current wall-clock time in milliseconds as the moment notifications
                // were last seen.
                target.notificationsRepository.lastSeen = System.currentTimeMillis()
                return Unit
            }
            15 -> {
                return target
            }
            16 -> {
                target as LinkActionsHandler
                val fragment = target.hostFragment
                // The host fragment must be a `LinkFragment`, or this cast throws.
                val linkFragment = fragment as LinkFragment
                // Opens the link with the view model's id, name and URL, then resets the view
                // model after navigating.
                linkFragment.navigator.openLink(linkFragment, linkFragment.viewModel.linkId, linkFragment.viewModel.linkName, null, linkFragment.viewModel.linkUrl)
                linkFragment.viewModel.reset()
                return Unit
            }
            17 -> {
                target as ActivityCreateTimelineItemBinding
                val scrollView = target.createTimelineItemScrollView
                // Scroll so that the bottom of the last child becomes visible
                val n = scrollView.getChildAt(scrollView.childCount - 1).bottom
                val n2 = scrollView.paddingBottom
                val n3 = scrollView.height
                val yDelta = n + n2 - n3 - scrollView.scrollY
                scrollView.u(0, yDelta, false)
                return Unit
            }
            18 -> {
                target as Fragment
                // `requireActivity` throws `IllegalStateException` if the fragment is not attached
                // to an activity; cases 21 to 23 behave the same.
                return target.requireActivity()
            }
            19 -> {
                target as u8.c0_2
                target.l()
                return Unit
            }
            20 -> {
                target as OnBoardingActivity
                val navigator = target.navigator
                // Starts `HomeActivity` from the navigator's activity with a fixed flag set; case
                // 24 does the same after an SSO callback.
                navigator.startActivity(
                    Intent(navigator.activity, HomeActivity::class.java).setFlags(
                        268468224
                    )
                )
                return Unit
            }
            21 -> {
                target as Fragment
                return target.requireActivity()
            }
            22 -> {
                target as Fragment
                return target.requireActivity()
            }
            23 -> {
                target as Fragment
                return target.requireActivity()
            }
            24 -> {
                target as ReceiveSsoCallbackActivity
                val navigator = target.navigator
                navigator.startActivity(
                    Intent(
                        navigator.activity,
                        HomeActivity::class.java
                    ).setFlags(268468224)
                )
                return Unit
            }
            25 -> {
                target as PageSubscriptionActivity
                return PageSubscriptionAdapter(target)
            }
            26 -> {
                target as BiometricBlockedActivity
                val navigatorFactory = target.navigatorFactory
                // The navigator factory builds a navigator bound to this activity.
                return navigatorFactory.create(target)
            }
            27 -> {
                target as ShareReceiverHandler
                val viewModel = target.activity.viewModel
                val uriList = viewModel.selectedUris.d() as List<Uri>?
                if (uriList != null) {
                    // Exactly one selected URI becomes the profile picture; any other count,
                    // including zero, throws `IllegalStateException`.
                    if (uriList.size == 1) {
                        viewModel.profilePicture.j(uriList[0])
                    } else {
                        throw IllegalStateException("There is no URI to use as profile picture")
                    }
                }
                return Unit
            }
            28 -> {
                target as RetryingLoader
                // The load state is cleared before loading restarts, with the loader's retry
                // action.
                target.loadState.reset()
                target.load(x8.l1_2(target.retryAction))
                return Unit
            }
            else -> {
                target as EnumMapping
                // Inverse lookup: enum value to its key
                return target.mapping.entries.associate { it.value to it.key }
            }
        }
    }
}
