package com.quaranix.messenger.android

import errors.ErrorReporter
import timber.log.Timber

/**
 * Sends errors to Timber, so they reach whatever trees Logging has planted.
 */
class ErrorLogger : ErrorReporter {

    override fun logError(error: Throwable) {
        Timber.e(error)
    }
}
