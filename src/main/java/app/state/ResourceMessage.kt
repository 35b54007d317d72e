package app.state

/**
 * What a list screen shows beside its list: only the pull-to-refresh spinner, the full loading
 * view, or the list itself.
 */
enum class ResourceMessage {
    SHOW_PROGRESS,
    SHOW_LOADING,
    SHOW_MESSAGE
}

/**
 * The view to show for this loading state; a pull to refresh keeps the list in sight.
 */
fun LoadingState.mappedMessage(): ResourceMessage = when {
    isRefreshing -> ResourceMessage.SHOW_PROGRESS
    isLoading -> ResourceMessage.SHOW_LOADING
    else -> ResourceMessage.SHOW_MESSAGE
}
