package widget

/** What a list shows: the progress bar, its items, or its empty view. */
enum class RecyclerState {
    LOADING,
    NORMAL,
    EMPTY_STATE
}
