package com.quaranix.messenger.android.io.model.receive

/**
 * A homepage of the network, addressed by its slug.
 */
data class HomepageResponse(
    val id: String,
    val slug: String,
    val name: String
)
