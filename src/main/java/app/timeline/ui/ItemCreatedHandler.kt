/*
 * Filters timeline web-socket events before they reach the view model's event holder. An
 * item-created event is dropped when the repository already holds an item with its id, while every
 * other event is published directly.
 */
package app.timeline.ui

import app.feed.model.TypedWebSocketResponse
import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse

internal class ItemCreatedHandler(private val event: TypedWebSocketResponse, private val viewModel: TimelineViewModel) {
  suspend fun handle() {
    if (event is WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated) {

      // Forward the event only if the item is not stored locally yet
      val timelineItem = viewModel.timelineRepository.getTimelineItemById(event.content?.id.orEmpty())
      if (timelineItem == null) {
        viewModel.webSocketEvent.value = event
      }
    } else {
      viewModel.webSocketEvent.value = event
    }
  }
}
