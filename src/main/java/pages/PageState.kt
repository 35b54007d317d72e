package pages

/**
 * Where loading the subscribable pages stands.
 */
enum class PageState {
    LOADING,
    ERROR,
    SUCCESS,
}
