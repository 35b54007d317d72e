package app.news

/**
 * Which feed a feeds screen shows; passed to it as the "feedType" argument. The screen picks its
 * tabs by it.
 */
enum class FeedType {
    PERSONAL_TIMELINE,
    WALL,
    COMBINED_PROFILE,
    /**
     * A page's or community's own timeline, shown with the sender's feed apps beside it.
     */
    PAGE_TIMELINE,
    COMMUNITY_TIMELINE,
    USER_TIMELINE,
    NEWS,
    NOTIFICATIONS
}
