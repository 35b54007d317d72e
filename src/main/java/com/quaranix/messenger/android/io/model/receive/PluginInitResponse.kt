package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * The token the backend issues for a plugin instance; the app hands it on to the plugin's iframe.
 */
@Keep
data class PluginInitResponse(
    val token: String
)
