package com.quaranix.messenger.android.feature.widgets.viewholders

/**
 * A message a plugin posts from its iframe: iss names the plugin, sub the event ("init",
 * "setHeight"), jti the message id, height the wanted height in dp.
 */
data class PostMessageResponse(
    val iss: String?,
    val sub: String?,
    val jti: String?,
    val height: Double?
)
