package util

/**
 * Where a request a screen sent stands.
 */
enum class RequestStatus {
    LOADING,
    COMPLETED,
    FAILED
}
