package decorations

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.bocconnect.engage.android.R

/**
 * Draws a one-pixel line under every row but the last, across the list's width inside its
 * padding.
 */
class DividerDecoration : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        paint.color = ContextCompat.getColor(parent.context, R.color.n75)
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        for (index in 0 until parent.childCount - 1) {
            val bottom = parent.getChildAt(index).bottom.toFloat()
            canvas.drawRect(left, bottom, right, bottom + 1f, paint)
        }
    }
}
