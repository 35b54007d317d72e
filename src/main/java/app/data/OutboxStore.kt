package app.data

import com.quaranix.messenger.android.io.persistence.CoyoDatabase

/**
 * Messages written on this device that still wait to be sent.
 */
class OutboxStore(
    val database: CoyoDatabase
)
