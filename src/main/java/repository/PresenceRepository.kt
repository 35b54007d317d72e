package repository

import com.quaranix.messenger.android.io.api.CoyoApiInterface

/**
 * Whether the users of the network are online, as the backend reports it.
 */
class PresenceRepository(
    val apiInterface: CoyoApiInterface
)
