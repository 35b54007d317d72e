package app.scroll

/**
 * What a paged list does when new content arrives: stay where the user is, or jump to its first
 * item once.
 */
enum class ScrollMode {
    NORMAL,
    SCROLL_TO_FIRST_POSITION
}
