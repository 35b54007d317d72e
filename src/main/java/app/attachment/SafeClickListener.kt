package app.attachment

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on to [listener] unless the previous one came less than a second ago, so a quick
 * double tap acts once.
 */
class SafeClickListener(private val listener: View.OnClickListener?) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < 1000L) {
            return
        }
        lastClickTime = now
        listener?.onClick(view)
    }
}
