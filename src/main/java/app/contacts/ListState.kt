package app.contacts

/**
 * What a list screen shows: nothing yet while it loads, its empty state, or rows.
 */
enum class ListState {
    LOADING,
    EMPTY,
    FILLED,
}
