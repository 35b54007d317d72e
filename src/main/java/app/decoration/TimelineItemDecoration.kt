package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a gap between the rows of the timeline; the last row gets none.
 */
class TimelineItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = state.itemCount - 1
        if (position != RecyclerView.NO_POSITION && position < last) {
            outRect.bottom = (GAP_DP * view.resources.displayMetrics.density).toInt()
        }
    }

    companion object {
        private const val GAP_DP = 8
    }
}
