/*
 * Passes the new timeline data for the given id straight to the repository's update.
 */
package app.timeline.details

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel
import com.quaranix.messenger.android.io.persistence.data.TimelineData

internal suspend fun TimelineDetailsViewModel.updateTimelineData(
    id: String,
    data: TimelineData
) {
    timelineRepository.updateData(id, data)
}
