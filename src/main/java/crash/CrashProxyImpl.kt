package crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Leaves the network layer's traces in Firebase Crashlytics, for the next crash report. enabled is
 * the user's choice on the about screen whether crash reports are collected.
 */
class CrashProxyImpl(
    private val crashlytics: FirebaseCrashlytics
) : CrashProxy {

    var enabled: Boolean
        get() = crashlytics.isCrashlyticsCollectionEnabled
        set(value) = crashlytics.setCrashlyticsCollectionEnabled(value)

    override fun logFailedRequestPath(path: String) {
        crashlytics.log("Request failed: $path")
    }

    override fun breadcrumb(message: String) {
        crashlytics.log(message)
    }
}
