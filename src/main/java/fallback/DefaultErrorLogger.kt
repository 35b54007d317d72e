package fallback

import android.util.Log
import errors.ErrorReporter

/**
 * Writes errors straight to logcat, so it works before the app's logging is set up.
 */
object DefaultErrorLogger : ErrorReporter {

    override fun logError(error: Throwable) {
        Log.e("DefaultErrorLogger", error.message, error)
    }
}
