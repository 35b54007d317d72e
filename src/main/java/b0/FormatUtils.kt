package b0

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date texts in the forms the backend reads.
 */
object FormatUtils {

    /**
     * The current time in the given pattern, in UTC, so a literal 'Z' in the pattern is true.
     */
    fun formatNow(pattern: String): String = format(System.currentTimeMillis(), pattern)

    /**
     * The time [timestamp] (milliseconds since the epoch) in the given pattern, in UTC.
     */
    fun format(timestamp: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(timestamp))
}
