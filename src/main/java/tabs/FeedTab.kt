package tabs

/**
 * The tab of a feeds screen to open first; passed to it as the "selectedFeedTab" argument.
 */
enum class FeedTab {
    TIMELINE,
    STORIES,
    NEWS
}
