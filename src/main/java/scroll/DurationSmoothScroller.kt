package scroll

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller that covers [distance] pixels in [duration] milliseconds, whatever the distance.
 */
class DurationSmoothScroller(
    private val layoutManager: LinearLayoutManager,
    context: Context,
    private val distance: Int,
    private val duration: Int
) : LinearSmoothScroller(context) {

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? =
        layoutManager.computeScrollVectorForPosition(targetPosition)

    /** Each part of the scroll takes its share of [duration]; with no distance the whole duration. */
    override fun calculateTimeForScrolling(dx: Int): Int {
        val proportion = if (distance > 0) dx.toFloat() / distance else 1f
        return (duration * proportion).toInt()
    }
}
