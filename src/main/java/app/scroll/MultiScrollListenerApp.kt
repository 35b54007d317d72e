package app.scroll

import androidx.recyclerview.widget.RecyclerView
import app.timeline.ui.TimelineFragment

/**
 * Scroll listener shared by several components; [kind] selects which behaviour applies to
 * [target]. Kind 5: the timeline is told when a scroll comes to rest.
 */
class MultiScrollListener(
    val target: Any,
    val kind: Int,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            5 -> {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val timelineFragment = target as TimelineFragment
                    timelineFragment.onScrollSettled()
                }
            }
        }
    }
}
