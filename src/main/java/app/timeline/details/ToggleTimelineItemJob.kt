/*
 * Suspending wrapper passing an item id to the view model's timeline interactor toggle.
 */
package app.timeline.details

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel

suspend fun toggleTimelineItemJob(viewModel: TimelineDetailsViewModel,
                                  itemId: String) {
    viewModel.timelineInteractor.toggle(itemId)
}
