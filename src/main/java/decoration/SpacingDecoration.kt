package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts verticalSpacing above and horizontalSpacing before every item (before means left, or right
 * in a right-to-left layout). With betweenItemsOnly the first item gets no space, so the spacing
 * lies only between items.
 */
class SpacingDecoration(
    private val verticalSpacing: Int = 0,
    private val betweenItemsOnly: Boolean = false,
    private val horizontalSpacing: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (betweenItemsOnly && parent.getChildAdapterPosition(view) == 0) {
            return
        }
        outRect.top = verticalSpacing
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.right = horizontalSpacing
        } else {
            outRect.left = horizontalSpacing
        }
    }
}
