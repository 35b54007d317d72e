package app.timeline.ui

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * After the user sent an item: stores the newest page of the user's own timeline, which holds
 * the item, beside the feed.
 */
internal class FeedLoadJob(
    private val viewModel: TimelineViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val own = viewModel.timelineInteractor.load(viewModel.senderId, null, true, viewModel.timestampFormat, "sender")
            viewModel.saveTimeline(own, replace = false)
        } catch (e: Exception) {
            viewModel.viewModelErrorHandler.handle(e)
        }
    }
}
