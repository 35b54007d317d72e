package errors

/**
 * Failures that concern the whole session rather than one screen. The network layer raises them
 * through ViewModelErrorHandler.handle, and the home screen reacts to them.
 */
enum class ErrorType {
    SERVER_MAINTENANCE,
    UNAUTHORIZED
}
