package app.observers

import android.view.View

/**
 * VISIBLE for true; GONE for false and for null.
 */
fun Boolean?.toVisibility(): Int = if (this == true) View.VISIBLE else View.GONE

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Shows the view once delayMillis have passed, unless the view has left the window by then.
 */
fun View.showWithDelay(delayMillis: Long) {
    postDelayed({ show() }, delayMillis)
}
