package errors

/**
 * Holds the reporter that caught errors go to. The Application sets it, first to a default that
 * works before anything is initialized, then to the one backed by its logging.
 */
object ErrorLoggerHolder {

    lateinit var logger: ErrorReporter
}
