package app.links

/**
 * Where a chat bubble stands: on the left (others' messages) or the right (the user's own), and in its run of
 * messages: alone, first, between or last, that is whether it joins a bubble before it, after it, or both.
 */
enum class BubblePosition(val left: Boolean, val joinsBefore: Boolean, val joinsAfter: Boolean) {
    LEFT_SINGLE(true, false, false),
    LEFT_START(true, false, true),
    LEFT_IN_BETWEEN(true, true, true),
    LEFT_END(true, true, false),
    RIGHT_SINGLE(false, false, false),
    RIGHT_START(false, false, true),
    RIGHT_IN_BETWEEN(false, true, true),
    RIGHT_END(false, true, false)
}
