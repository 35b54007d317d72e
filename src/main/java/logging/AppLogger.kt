package logging

import timber.log.Timber

/**
 * Short-hand for the app's Timber calls.
 */
object AppLogger {

    fun d(message: String) {
        Timber.d(message)
    }

    fun error(message: String) {
        Timber.e(message)
    }

    fun warn(message: String) {
        Timber.w(message)
    }
}
