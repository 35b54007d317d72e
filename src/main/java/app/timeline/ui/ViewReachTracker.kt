/*
 * Waits two seconds after a timeline item is bound, then checks whether its view is still visible.
 * If reach tracking is enabled, it sends a "user_reached" analytics event with a type label and
 * the postId. If seen-time tracking is enabled, it separately records the current time in the view
 * model's lastSeenTimes map. Either feature can run without the other.
 */
package app.timeline.ui

import analytics.toEventProperties
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import kotlinx.coroutines.delay

class ViewReachTracker(
    private val view: View,
    private val container: RecyclerView.ViewHolder,
    private val fragment: TimelineFragment,
    private val item: BaseTimelineItemViewHolder
) {

    suspend fun track() {
        // Visibility is read once after the delay, so a view that is hidden and shown again within
        // the two seconds still counts.
        delay(2000)
        val isVisibleLongEnough = view.visibility == View.VISIBLE
        // Only the container's type is checked here; the item data is read from the item holder.
        if (!isVisibleLongEnough || container !is BaseTimelineItemViewHolder) return
        with(fragment.viewModel) {
            if (featureManager.isReachTrackingEnabled()) {
                // This local shadows the constructor's item only inside this block; CREATE_ITEM
                // entries and missing entries send no event.
                val item = item.entry?.timelineItem
                if (item != null && item.itemType != TimelineItemType.CREATE_ITEM) {
                    val type = when (item.itemType) {
                        // A POST that carries a sharedItem gets the same "share (post)" label as
                        // SHARED_POST.
                        TimelineItemType.POST -> if (item.sharedItem == null) "post" else "share (post)"
                        TimelineItemType.EVENT -> "share (event)"
                        TimelineItemType.COMMUNITY -> "share (workspace)"
                        TimelineItemType.SHARED_POST -> "share (post)"
                        TimelineItemType.PAGE -> "share (page)"
                        TimelineItemType.WIKI -> "share (wiki)"
                        TimelineItemType.BLOG -> "share (blog)"
                        TimelineItemType.STORY_POST -> "story-post"
                        TimelineItemType.INSIGHTS_SURVEY -> "survey"
                        else -> "unknown" // Handle the case where none of the above match
                    }
                    val postId = item.postId
                    analyticsTracker.trackEvent(
                        "user_reached",
                        toEventProperties(mapOf("type" to type, "postId" to postId))
                    )
                }
            }
            // This check is independent of the reach-tracking flag above.
            if (featureManager.settings.isSeenTimeTrackingEnabled()) {
                // Here item is again the constructor's holder; a newer time overwrites the older
                // one for the same postId, and a null postId records nothing.
                item.entry?.timelineItem?.postId?.let { lastSeenTimes[it] = System.currentTimeMillis() }
            }
        }
    }
}
