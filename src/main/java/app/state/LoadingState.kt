package app.state

/**
 * Whether a list is loading its first data, and whether the user pulled it to be loaded again.
 */
data class LoadingState(val isLoading: Boolean, val isRefreshing: Boolean)
