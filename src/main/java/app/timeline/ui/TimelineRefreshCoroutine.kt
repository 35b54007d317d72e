/*
 * Passes a timeline item and its refresh flag on to the view model's timelineInteractor as a
 * suspending extension of TimelineViewModel.
 */
package app.timeline.ui

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import app.data.TimelineItem

suspend fun TimelineViewModel.timelineRefreshCoroutine(
    timelineItem: TimelineItem,
    refresh: Boolean,
) {
    timelineInteractor.updateTimelineItem(
        timelineItem,
        refresh,
    )
}
