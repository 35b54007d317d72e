package app.links

/**
 * Where a chat bubble stands: on the left (others' messages) or the right (the user's own), and in its run of
 * messages: alone, first, between or last.
 */
enum class BubblePosition {
    LEFT_SINGLE,
    LEFT_START,
    LEFT_IN_BETWEEN,
    LEFT_END,
    RIGHT_SINGLE,
    RIGHT_START,
    RIGHT_IN_BETWEEN,
    RIGHT_END
}
