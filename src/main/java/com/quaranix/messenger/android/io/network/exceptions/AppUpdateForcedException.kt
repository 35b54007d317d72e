package com.quaranix.messenger.android.io.network.exceptions

import java.io.IOException

/**
 * The backend no longer serves this version of the app (HTTP 426); the user has to update it.
 */
class AppUpdateForcedException : IOException("This app version is no longer supported by the backend")
