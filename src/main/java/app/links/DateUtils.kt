package app.links

import android.content.res.Resources
import java.text.DateFormat
import java.util.Date

/**
 * Times as the screens show them to the user.
 */
object DateUtils {

    /**
     * The time [timestamp] (milliseconds since the epoch) as a date and time in the language of
     * [resources].
     */
    fun formatTimestamp(timestamp: Long, resources: Resources): String =
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, resources.configuration.locales[0])
            .format(Date(timestamp))
}
