package crash

import timber.log.Timber

/**
 * Keeps the crash traces in the app's log, for builds that carry no crash reporting service.
 */
class LogCrashProxy : CrashProxy {

    override fun logFailedRequestPath(path: String) {
        Timber.w("Request failed: %s", path)
    }

    override fun breadcrumb(message: String) {
        Timber.i(message)
    }
}
