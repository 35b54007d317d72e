package views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

/**
 * Sets the start and end margins of this view, in dp.
 */
fun View.setSpacing(startDp: Int, endDp: Int) {
    val density = resources.displayMetrics.density
    updateLayoutParams<ViewGroup.MarginLayoutParams> {
        marginStart = (startDp * density).toInt()
        marginEnd = (endDp * density).toInt()
    }
}
