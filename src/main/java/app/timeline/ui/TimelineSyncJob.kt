package app.timeline.ui

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Checks whether the backend has items newer than the newest stored one, and hints the user
 * when it has none.
 */
internal class TimelineSyncJob(
    private val viewModel: TimelineViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (!viewModel.hasNewerItems()) {
                viewModel.noNewTimelineItemsHintLiveData.postValue(Unit)
            }
        } catch (e: Exception) {
            viewModel.viewModelErrorHandler.handle(e)
        }
    }
}
