package tabs

/**
 * The tab of a feeds screen to open first; passed to it as the "selectedFeedTab" argument.
 */
enum class FeedTab {
    TIMELINE,
    STORIES,
    NEWS,
    /** The about tab of a community's feeds screen. */
    COMMUNITY_INFO,
    /** The about tab of a page's feeds screen. */
    PAGE_INFO
}
