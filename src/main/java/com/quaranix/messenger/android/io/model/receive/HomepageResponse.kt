package com.quaranix.messenger.android.io.model.receive

/**
 * A homepage of the network, addressed by its slug.
 */
data class HomepageResponse(
    val id: String,
    val slug: String,
    val name: String,
    val config: Config = Config()
) {

    /** How the homepage behaves in the app, as the network configured it. */
    data class Config(val settings: Settings = Settings())

    /** autoRefresh: the widgets reload whenever the homepage comes back into view. */
    data class Settings(val autoRefresh: Boolean = false) {
        fun isEnabled() = autoRefresh
    }
}
