package app.widget

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

/**
 * Sets the start and end margins of a widget's container, in px.
 */
internal fun View.setSize(startPx: Int, endPx: Int) {
    updateLayoutParams<ViewGroup.MarginLayoutParams> {
        marginStart = startPx
        marginEnd = endPx
    }
}
