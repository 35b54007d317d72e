package app.realtime

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The waiting times of the websocket service before it connects again.
 */
class ReconnectPolicyTest {

    private val policy = ReconnectPolicy(1000L, 60_000L)

    @Test
    fun delayDoublesWithEachFailureInARow() {
        assertEquals(1000L, policy.delayMillis(1))
        assertEquals(2000L, policy.delayMillis(2))
        assertEquals(4000L, policy.delayMillis(3))
        assertEquals(32_000L, policy.delayMillis(6))
    }

    @Test
    fun delayStopsAtTheMaximum() {
        assertEquals(60_000L, policy.delayMillis(7))
        assertEquals(60_000L, policy.delayMillis(1000))
    }
}
