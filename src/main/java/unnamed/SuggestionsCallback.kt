package unnamed

import kc.ActivityCreateTimelineItemBinding

/**
 * Runs when the offer of contacts to mention opens. Kind 17, the composer: scrolls the post text
 * into view so the offer below it stays next to what is typed.
 */
class SuggestionsCallback(
    private val binding: ActivityCreateTimelineItemBinding,
    kind: Int
) : () -> Unit {
    override fun invoke() {
        binding.createTimelineItemScrollView.smoothScrollTo(0, binding.postText.bottom)
    }
}
