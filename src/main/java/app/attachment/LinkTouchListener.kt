/*
 * Sends touches on a TextView to a link movement handler first and passes events it leaves
 * unconsumed to an optional parent view.
 */
package app.attachment

import android.text.Spannable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import me.saket.bettermovementmethod.BetterLinkMovementMethod as LinkHandler

class LinkTouchListener(
    val linkHandler: LinkHandler,
    val textView: TextView,
    val parentView: View?,
) : View.OnTouchListener {

    /**
     * The short-circuit keeps the parent from seeing events the link handler consumed. The result
     * is true only if one of them consumed the event, and text that is not Spannable throws.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean =
        linkHandler.onTouchEvent(textView, textView.text as Spannable, event) ||
                parentView?.onTouchEvent(event) == true
}
