package widget

import android.view.View

/** Shows this view when [visible] is true, otherwise removes it from the layout. */
fun View.showIf(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
