package extensions

import android.view.View
import androidx.core.view.isVisible

/**
 * Fades the view out over duration milliseconds and then takes it out of the layout; its alpha is
 * restored, so showing it again needs only the visibility.
 */
fun View.animateHide(duration: Long) {
    animate().alpha(0f).setDuration(duration).withEndAction {
        isVisible = false
        alpha = 1f
    }
}
