package app.decorations

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/**
 * A hairline between the rows of a section, at most maxWidth wide and centred; drawFirst and drawLast
 * also draw it above the first and below the last row.
 */
class SectionDividerDecoration(
    private val maxWidth: Int,
    private val drawFirst: Boolean,
    private val drawLast: Boolean
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = DIVIDER_COLOR }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val width = minOf(maxWidth, parent.width)
        val left = (parent.width - width) / 2f
        val right = left + width
        parent.children.forEach { child ->
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) return@forEach
            if (position == 0 && drawFirst) {
                canvas.drawRect(left, child.top.toFloat(), right, child.top + 1f, paint)
            }
            if (position < state.itemCount - 1 || drawLast) {
                canvas.drawRect(left, child.bottom - 1f, right, child.bottom.toFloat(), paint)
            }
        }
    }

    private companion object {
        const val DIVIDER_COLOR = 0xFFE1E4E8.toInt()
    }
}
