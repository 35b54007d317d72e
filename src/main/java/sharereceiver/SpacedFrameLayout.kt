/*
 * A FrameLayout that inflates a spacer view into itself and gives that spacer dp margins on two
 * opposite sides, chosen by mode.
 */
package sharereceiver

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.ViewSpacerBinding
import app.attachment.dpToPx

class SpacedFrameLayout : FrameLayout {
    constructor(context: Context, firstMargin: Int, secondMargin: Int, mode: Int) : super(context) {
        val binding = ViewSpacerBinding.inflate(LayoutInflater.from(context), this, true)
        val params = binding.spacer.layoutParams
        // Mode 1 sets the left and right margins. Any other value sets top and bottom, so margins
        // of 8 and 16 become top 8 dp and bottom 16 dp, converted by dpToPx.
        if (mode == 1) {
            (params as LayoutParams).setMargins(
                firstMargin.dpToPx(), 0, secondMargin.dpToPx(), 0
            )
        } else {
            (params as LayoutParams).setMargins(
                0, firstMargin.dpToPx(), 0, secondMargin.dpToPx()
            )
        }
    }

    /**
     * These constructors add no spacer view.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    )
}
