/*
 * Fetches timeline text on the view model's dispatcher, then shared text on Dispatchers.Default,
 * one after the other, keeping each list in its Ref for the caller.
 */
package app.timeline.details

import androidx.lifecycle.t0_2
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadTimelineDetailsJob(
    item: Ref.ObjectRef<List<Any?>>,
    viewModel: TimelineDetailsViewModel,
    previousItems: Ref.ObjectRef<List<Any?>>,
    callback: t0_2<TimelineItemWithMentions>,
    itemHolder: TimelineItemWrapper,
) {
    item.element = withContext(viewModel.dispatcher) {
        timelineTextCoroutine(itemHolder, viewModel)
    }

    previousItems.element = withContext(Dispatchers.Default) {
        sharedTextCoroutine(itemHolder, viewModel)
    }

    // Shared items come first, so [a, b] plus [c] gives [a, b, c].
    callback.j(TimelineItemWithMentions(itemHolder, previousItems.element + item.element))
}
