package app.timeline.createitem

import android.text.Spannable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.attachment.ViewUtils
import kc.ActivityCreateTimelineItemBinding as PostTextHolder
import gesture.TapTracker
import hover.HoverStateHolder

class MultiTouchListener(
    private val target: Any,
    private val kind: Int
) : View.OnTouchListener {
    override fun onTouch(
        view: View,
        event: MotionEvent
    ): Boolean { return when (kind) {
        // Shows the keyboard for the post text once the touch is released.
        0 -> {
            val postText = (target as PostTextHolder).postText
            // Action 1 is ACTION_UP; a secondary finger lifting carries index bits and does not
            // match.
            if (event.action == 1) {
                ViewUtils.showKeyboard(postText)
                true
            } else {
                false
            }
        }

        // Reports false while a finger is down and true once it is lifted or cancelled.
        1 -> {
            val holder = (target as HoverStateHolder)
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    holder.touchStateListener.invoke(false)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                    holder.touchStateListener.invoke(true)
                }
            }
            // Returning false leaves the event for the view's own handling.
            false
        }

        // Lets the text's movement method handle the touch before the view itself.
        2 -> {
            val textView = target as TextView
            val movementMethod = textView.movementMethod
            val text = textView.text as Spannable
            // Throws if no movement method is set; the touch counts as handled if either handler
            // consumes it.
            if (!movementMethod!!.onTouchEvent(
                    textView,
                    text,
                    event
                ) && !textView.onTouchEvent(event)
            ) {
                return false
            }
            true
        }

        // A tap within 300 ms of the previous one keeps the recent-tap flag set.
        else -> {
            val tracker = (target as TapTracker)
            if (event.action == 1) {
                val elapsed: Long = System.currentTimeMillis() - tracker.lastTapTime
                // A negative gap, from the wall clock moving back, also clears the flag.
                if (0 <= elapsed && elapsed <= 300) {
                } else {
                    tracker.recentTap = false
                }
                // onTap runs before the flag is set, so it sees whether the previous tap was
                // recent.
                tracker.onTap()
                tracker.recentTap = true
                tracker.lastTapTime = System.currentTimeMillis()
            }
            false
        }
    }
    }
}
