package app.time

import android.content.Context
import android.text.format.DateFormat
import org.joda.time.DateTime

/**
 * Renders the time of day as the device's settings want it, e.g. "10:41" or "10:41 AM".
 */
class TimeRenderer(private val context: Context) {

    fun render(dateTime: DateTime): String = DateFormat.getTimeFormat(context).format(dateTime.toDate())
}
