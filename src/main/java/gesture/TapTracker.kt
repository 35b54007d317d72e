package gesture

/**
 * A view that tells a tap following closely on the previous one from a single tap.
 */
interface TapTracker {
    /** When the last tap was released, in milliseconds since 1970. */
    var lastTapTime: Long

    /** Whether the previous tap was released at most 300 ms before the current one. */
    var recentTap: Boolean

    fun onTap()
}
