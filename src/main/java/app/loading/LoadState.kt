package app.loading

/**
 * Whether a list is fetching from the network right now.
 */
enum class LoadState {
    LOADING,
    DONE
}
