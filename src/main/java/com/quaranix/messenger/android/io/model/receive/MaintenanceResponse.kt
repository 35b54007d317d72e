package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * Whether the backend is in maintenance mode. Null when the backend does not say.
 */
@Keep
data class MaintenanceResponse(
    val active: Boolean?
) {
    companion object {
        /** No maintenance going on. */
        @JvmField
        val EMPTY = MaintenanceResponse(active = false)
    }
}
