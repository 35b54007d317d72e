package integration

import android.content.Context
import state.StateObserver

/**
 * Opens the integrated apps of a fragment with the network's settings for them, while the app is
 * in the foreground.
 */
class IntegrationHelper(
    val integrationConfig: IntegrationConfig,
    val context: Context,
    val stateObserver: StateObserver
)
