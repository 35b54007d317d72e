package logging

import errors.ErrorLoggerHolder
import timber.log.Timber

/**
 * The app's log of noteworthy events: messages go to Timber, exceptions to the error reporter.
 */
class Logger {

    fun log(message: String) {
        Timber.i(message)
    }

    fun logException(exception: Throwable) {
        ErrorLoggerHolder.logger.logError(exception)
    }

    companion object {
        val instance = Logger()

        fun log(message: String) {
            instance.log(message)
        }

        /**
         * Detail for developers, logged at debug level.
         */
        fun debug(message: String) {
            Timber.d(message)
        }

        /**
         * A noteworthy event, logged at info level.
         */
        fun info(message: String) {
            Timber.i(message)
        }
    }
}
