package app.firebase

import crash.CrashProxy

/**
 * The app's link to the Firebase services; crash reports go through crashProxy.
 */
class CoyoFirebaseDataService(
    val crashProxy: CrashProxy
)
