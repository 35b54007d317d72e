/*
 * Single callback for the timeline fragment whose behaviour is fixed by an integer action code at
 * construction. Each code casts the untyped parameter to the type it expects and updates the
 * fragment's views or view model, so a parameter of another type fails with an exception. The
 * codes cover event navigation, the toolbar title, paged list delivery, the refresh spinner,
 * web-socket events, reaching the bottom, the inbox badge and saving a post.
 */
package app.timeline.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import app.attachment.hide
import app.attachment.scrollWhenReady
import app.attachment.show
import app.feed.model.TypedWebSocketResponse
import app.helpers.CommonHelpers
import app.home.HomeTab
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import kotlinx.coroutines.launch
import listitems.TimelineItemEntry
import logging.ErrorLogger
import model.TimelineItem
import navigation.UrlNavigator
import state.ViewModelStates
import state.ViewState.EMPTY
import state.ViewState.ERROR
import state.ViewState.SUCCESS

internal class TimelineActions(private val fragment: TimelineFragment, private val actionType: Int) : (Any?) -> Unit {

  override fun invoke(param: Any?) {
    when (actionType) {
      0 -> {
        // An empty slug shows an error instead of opening the events page on the session server
        // host.
        val slug = param as String
        if (slug.isNotEmpty()) {
          UrlNavigator.open(fragment.requireContext(), "https://${fragment.sessionConfig.server.host()}/events/$slug", null, fragment.viewModel.feedType, null)
        } else {
          fragment.showError()
        }
        // The fragment stops observing event navigation in both cases, so one registration opens
        // at most one page.
        fragment.viewModel.eventNavigation.removeObserver(fragment)
        Unit
      }
      1 -> {
        val title = param as String
        // The toolbar belongs to HomeActivity, and in any other host the title is dropped.
        if (fragment.activity is HomeActivity) {
          (fragment.activity as HomeActivity).binding.apply {
            toolbarTitle.text = title
            toolbarTitle.contentDescription = title
            toolbarTitleContainer.contentDescription = title
          }
        }
        Unit
      }
      2 -> {
        // A null list is ignored, leaving the empty view, the list and the update flags untouched.
        val data = param as PagedList<*>?
        data?.let { adapter ->
          when (ViewModelStates.stateOf(fragment.viewModel.pagedList)) {
            SUCCESS -> {
              val permission = fragment.arguments?.getBoolean("createTimelineItemPermission")
              fragment.binding.emptyView.root.visibility = if (permission == true) GONE else VISIBLE
              fragment.binding.timelineFragmentRecyclerView.visibility = if (permission == true) VISIBLE else GONE
            }
            ERROR -> {
              val permission = fragment.arguments?.getBoolean("createTimelineItemPermission")
              fragment.binding.emptyView.root.visibility = if (permission == true) GONE else VISIBLE
              fragment.binding.timelineFragmentRecyclerView.visibility = if (permission == true) VISIBLE else GONE
            }
            EMPTY -> {
              fragment.binding.emptyView.root.visibility = GONE
              fragment.binding.timelineFragmentRecyclerView.visibility = VISIBLE
            }
          }

          // Only auto-scroll when the list is already at the top and not empty
          val shouldAutoScroll = !CommonHelpers.canScrollUp(fragment.binding.timelineFragmentRecyclerView) && fragment.adapterLazy.value.itemCount > 0

          // shouldAutoScroll was computed before this update, so it describes the previous list's
          // scroll position and item count.
          fragment.adapterLazy.value.update(adapter)


          if (adapter.size > 0) {
            // The first non-empty delivery sets the flag once and, 300 ms later, runs
            // ItemVisibilityChecker with code 1, which calls scheduleAutoRefresh. Later deliveries
            // skip this while the flag stays true.
            if (fragment.isAutoRefreshEnabled.not()) {
              fragment.isAutoRefreshEnabled = true
              Handler(Looper.getMainLooper())
                .postDelayed(ItemVisibilityChecker(fragment, 1), 300L)
            }
          }

          // If new items available and user hasn't scrolled up, scroll to show new items
          if (shouldAutoScroll && fragment.viewModel.hasNewItems.value == true) {
            fragment.binding.timelineFragmentRecyclerView.scrollWhenReady { it.scrollToPosition(0) }
          }

          // Both flags reset after every non-null delivery, whether or not a scroll happened.
          fragment.viewModel.isUpdating.value = false
          fragment.viewModel.hasNewItems.value = false
        }
        Unit
      }
      3 -> {
        val refreshing = param as Boolean
        fragment.binding.swipeRefreshLayout.isRefreshing = refreshing
        Unit
      }
      4 -> {
        val webSocketResponse = param as TypedWebSocketResponse

        // Each event branch updates counters on the main thread and hands repository work to a
        // view-model coroutine. Events with null content are ignored, except shared events, which
        // always count.
        if (webSocketResponse is WebSocketResponse.TimelineLikeWebSocketResponse.LikeResponse) {
          val content = webSocketResponse.content
          if (content != null) {
            val viewModel = fragment.viewModel
            val id = content.target.id
            val id2 = content.sender.id
            val likeCount = content.count
            val created = content.created
            val senderReaction = content.senderReaction
            val allReactionsByCount = content.allReactionsByCount
            viewModel.launch {
              applyLikeUpdate(viewModel, id, id2, created, senderReaction, likeCount, allReactionsByCount)
            }
          }
        } else if (webSocketResponse is WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated) {
          val content = webSocketResponse.content
          if (content != null) {
            val commentCount = fragment.viewModel.commentCount
            // An unset counter becomes 1, otherwise it grows by one, so 4 becomes 5.
            commentCount.value = commentCount.value?.plus(1) ?: 1
            val viewModel = fragment.viewModel
            // Only id and token are copied into a default TimelineItem before the entry goes to
            // handleItemCreated.
            val item = TimelineItem().copy(
              id = content.id,
              token = content.token,
            )
            val uiListItem = TimelineItemEntry(item, null)
            viewModel.viewModelScope.launch {
              handleItemCreated(viewModel, uiListItem)
            }
          }
        } else if (webSocketResponse is WebSocketResponse.TimelineLikeWebSocketResponse.ItemShared) {
          val commentCount = fragment.viewModel.commentCount
          commentCount.value = commentCount.value?.plus(1) ?: 1
        } else if (webSocketResponse is WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse) {
          webSocketResponse.content?.let { content ->
            val viewModel = fragment.viewModel
            viewModel.launch {
              markItemReported(viewModel, content)
            }
          }
        } else if (webSocketResponse is WebSocketResponse.TimelineLikeWebSocketResponse.UpdatedResponse) {
          val content = webSocketResponse.content
          if (content != null) {
            val viewModel = fragment.viewModel
            val id = content.id
            val data = content.data
            viewModel.launch {
              applyItemUpdate(viewModel, id, data)
            }
          }
        } else if (webSocketResponse is WebSocketResponse.TimelineLikeWebSocketResponse.ItemDeletedResponse) {
          val content = webSocketResponse.content
          if (content != null) {
            val viewModel = fragment.viewModel
            viewModel.launch {
              removeTimelineItem(viewModel, content)
            }
            val commentCount = fragment.viewModel.commentCount
            // The counter never drops below zero: null or 0 is left as it is, and 3 becomes 2.
            val count = commentCount.value ?: 0
            if (count > 0) {
              commentCount.value = count - 1
            }
          }
        } else {
          // Any other event type is only logged.
          ErrorLogger.logWarn("webSocketEvents: Unexpected WebSocket event")
        }
        Unit
      }
      5 -> {
        val isBottom = param as Boolean
        // Reaching the bottom calls refresh(false) only when isOwnPersonalTimeline is true.
        if (isBottom && fragment.viewModel.isOwnPersonalTimeline()) {
          fragment.viewModel.refresh(false)
        }
        Unit
      }
      6 -> {
        val inboxSize = param as Int
        // With a positive inbox size on the own personal timeline, the badge dot is requested and
        // the create button is shown. A size of 0 or another timeline hides the button as GONE.
        val updateInbox = fragment.viewModel.isOwnPersonalTimeline() && inboxSize > 0

        if (fragment.activity is HomeActivity) {
          (fragment.activity as HomeActivity).updateMenuBadgeDot(HomeTab.TIMELINE, updateInbox)
        }

        val createFab = fragment.binding.createFab!!
        if (updateInbox) {
          createFab.show()
        } else {
          createFab.hide(visibility = View.GONE)
        }

        // The listener is attached on every call, even while the button is hidden.
        createFab.setOnClickListener {
          fragment.showShareDialog()
        }
        Unit
      }
      7 -> {
        val destinationId = param as String
        // Code 7 and every unlisted code both hand the string to ViewModelStates.savePost.
        ViewModelStates.savePost(fragment, destinationId)
        Unit
      }
      else -> {
        val shareProviderKey = param as String
        ViewModelStates.savePost(fragment, shareProviderKey)
        Unit
      }
    }
  }
}
