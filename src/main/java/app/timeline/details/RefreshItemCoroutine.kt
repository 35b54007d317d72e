/*
 * Loads the stored item by id and saves it again marked as translated; a missing record or item
 * leaves storage unchanged.
 */
package app.timeline.details

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel

internal suspend fun TimelineDetailsViewModel.refreshItem(timelineId: String) {
    timelineRepository.getTimelineItemById(timelineId)?.let {
        it.item?.run {
            copy(isTranslated = true).let {
                timelineRepository.insertTimelineItem(it)
            }
        }
    }
}
