package listeners

import android.view.ViewTreeObserver
import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout

/**
 * Once the layout was laid out, gives it the width of its current state, so that the first
 * expand or collapse animates from the width the layout really has.
 */
class ExpandableImageButtonListener(
    private val layout: ExpandableImageButtonLayout
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val state = layout.expandedState
        layout.binding.contentView.visibility = state.contentVisibility
        layout.buttons.forEach { it.visibility = state.buttonVisibility }
        layout.layoutParams = layout.layoutParams.apply { width = state.targetWidth(layout) }
    }
}
