package ag

/**
 * The stored scroll position in a channel: 1-based, counted from the newest message; 0 when
 * there is none.
 */
data class ScrollPosition(val position: Long)
