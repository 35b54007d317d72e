/*
 * Deletes the item by id; on a non-null result whose check holds, posts FINISH to the reaction
 * state.
 */
package app.timeline.details

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel

internal suspend fun TimelineDetailsViewModel.finishIfRemoved(
    timelineId: String
) {
    timelineInteractor.deleteTimelineItem(timelineId)?.also {
        if (it.a.J()) {
            reactionState.j(ModelObserver.FINISH)
        }
    }
}
