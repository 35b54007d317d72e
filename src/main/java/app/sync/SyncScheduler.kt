package app.sync

import android.content.Context

/**
 * Schedules the background sync with the backend.
 */
class SyncScheduler(
    val context: Context
)
