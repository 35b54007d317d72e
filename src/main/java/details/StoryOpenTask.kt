package details

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the story storyId from the details screen.
 */
class StoryOpenTask(
    private val model: TimelineDetailsViewModel,
    private val storyId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.selectStory(storyId)
    }
}
