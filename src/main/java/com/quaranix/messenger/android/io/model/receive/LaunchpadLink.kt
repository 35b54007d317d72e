package com.quaranix.messenger.android.io.model.receive

/**
 * One link of the launchpad, in the category it is listed under.
 */
data class LaunchpadLink(
    val id: String,
    val name: String,
    val url: String?,
    val category: String,
    val iconUrl: String? = null
)
