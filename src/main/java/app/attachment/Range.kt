package app.attachment

import android.text.Spanned

/** A span object and the flags to set it with; see [setSpanOnFirstMatch]. */
class Range<T> {
    var what: T? = null
    var flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
}
