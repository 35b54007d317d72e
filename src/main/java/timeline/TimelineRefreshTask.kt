package timeline

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the timeline again after the user tapped the new-items banner; nothing was just posted.
 */
class TimelineRefreshTask(
    private val model: TimelineViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.refresh(false)
    }
}
