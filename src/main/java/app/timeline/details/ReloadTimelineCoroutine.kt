/*
 * Reloads likes and comments through the view model's existing loader.
 */
package app.timeline.details

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel

internal suspend fun TimelineDetailsViewModel.reloadTimeline(
) {
    loadLikesAndComments()
}
