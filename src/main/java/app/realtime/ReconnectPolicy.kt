package app.realtime

/**
 * How long the websocket service waits before connecting again after a failure: the delay
 * doubles with each failed attempt in a row, up to maxDelayMillis.
 */
class ReconnectPolicy(
    private val initialDelayMillis: Long,
    private val maxDelayMillis: Long
) {
    fun delayMillis(failedAttempts: Int): Long =
        minOf(maxDelayMillis, initialDelayMillis shl (failedAttempts - 1).coerceIn(0, 16))
}
