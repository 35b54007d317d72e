/*
 * Suspending wrapper that passes an item and its force flag straight to the view model's timeline
 * interactor refresh.
 */
package app.timeline.details

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel

suspend fun refreshTimelineItemJob(
    viewModel: TimelineDetailsViewModel,
    repository: TimelineItem,
    forceRefresh: Boolean
) {
    viewModel.timelineInteractor.refresh(
        repository, forceRefresh
    )
}
