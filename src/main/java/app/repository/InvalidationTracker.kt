package app.repository

import androidx.lifecycle.MutableLiveData

/**
 * Whether the personal timeline shows stale items. Leaving one's own timeline through a sender
 * feed sets the flag; the next personal refresh clears it and records when it did.
 */
class InvalidationTracker {

    val needsReload = MutableLiveData(false)

    /** Time in milliseconds of the last personal refresh, 0 before the first. */
    var lastResetTime: Long = 0L
}
