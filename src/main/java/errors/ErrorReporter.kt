package errors

/**
 * Receives errors that the app catches and only needs to record.
 */
interface ErrorReporter {

    fun logError(error: Throwable)
}
