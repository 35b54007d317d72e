/*
 * Suspending wrapper that hands one item to the view model's timeline interactor for reloading.
 */
package app.timeline.details

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel

suspend fun reloadTimelineItemJob(
    viewModel: TimelineDetailsViewModel,
    repository: TimelineItem
) {
    viewModel.timelineInteractor.reload(repository)
}
