package app.data

import com.quaranix.messenger.android.io.persistence.CoyoDatabase

/**
 * The channels stored on this device, shared by the sync and upload repositories.
 */
class ChannelStore(
    val database: CoyoDatabase
)
