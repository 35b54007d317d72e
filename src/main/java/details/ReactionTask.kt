package details

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel
import entity.TimelineItem
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when the user tapped the reactions of the shown item: reloads who reacted, for a dialog on
 * a tablet or a sheet on a phone.
 */
class ReactionTask(
    private val model: TimelineDetailsViewModel,
    private val item: TimelineItem,
    private val isTablet: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.loadReactions(item, isTablet)
    }
}
