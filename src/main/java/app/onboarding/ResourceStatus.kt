package app.onboarding

/**
 * The outcome of a request to the backend that a screen waits for.
 */
object ResourceStatus {
    enum class Status {
        Complete,
        Failed
    }
}
