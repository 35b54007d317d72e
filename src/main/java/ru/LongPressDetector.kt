package ru

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.MotionEvent
import android.widget.TextView

/**
 * Finds the link under a touch in a text view and hands its URL to [clickListener]. A click the
 * listener does not handle goes to the link span itself.
 */
class LongPressDetector : LinkMovementMethod() {

    var clickListener: ((TextView, String) -> Boolean)? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_DOWN) {
            return false
        }
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val layout = widget.layout ?: return false
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        val span = buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull() ?: return false
        // The press is consumed so that the release over the same link arrives here too.
        if (event.action == MotionEvent.ACTION_UP) {
            val handled = span is URLSpan && clickListener?.invoke(widget, span.url) == true
            if (!handled) {
                span.onClick(widget)
            }
        }
        return true
    }

    companion object {
        /** Links the parts of [textView]'s text that [linkifyMask] (Linkify flags) selects. */
        @JvmStatic
        fun create(linkifyMask: Int, textView: TextView): LongPressDetector {
            Linkify.addLinks(textView, linkifyMask)
            return LongPressDetector()
        }
    }
}
