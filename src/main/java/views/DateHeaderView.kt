package views

import android.content.Context
import android.text.format.DateUtils
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.attachment.ViewUtils

/**
 * The day a group of messages was written, centred above them: "Today", "Yesterday" or the date.
 */
class DateHeaderView(context: Context) : AppCompatTextView(context) {

    init {
        gravity = Gravity.CENTER
        val padding = ViewUtils.dpToPx(8)
        setPadding(padding, padding, padding, padding)
    }

    fun showDate(timeMillis: Long) {
        text = DateUtils.getRelativeTimeSpanString(timeMillis, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS)
    }
}
