package logging

import timber.log.Timber

/**
 * Sets up where the app's Timber calls go. Until plant() runs, Timber drops every message.
 */
class Logging {

    fun plant() {
        Timber.plant(Timber.DebugTree())
    }
}
