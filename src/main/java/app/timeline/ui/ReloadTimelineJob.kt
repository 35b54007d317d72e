/*
 * Fetches the timeline through the view model's interactor and saves it with replace set, clearing
 * the loading flag before the fetch and the update flag after the save.
 */
package app.timeline.ui

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel

internal class ReloadTimelineJob(private val viewModel: TimelineViewModel) {

  suspend fun run() {
    viewModel.isLoadingLiveData.value = false
    val loaded = viewModel.timelineInteractor.load(viewModel.senderId, null, true, viewModel.timestampFormat, viewModel.feedKind)
    viewModel.saveTimeline(loaded, replace = true)
    viewModel.updateLiveData.value = false
  }
}
