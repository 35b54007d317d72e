package app.domain

import app.realtime.RealtimeConnection
import com.quaranix.messenger.android.io.api.CoyoApiInterface

/**
 * The backend's realtime connection and the calls that go with it.
 */
class RealtimeRepository(
    val apiInterface: CoyoApiInterface,
    val realtimeConnection: RealtimeConnection
)
