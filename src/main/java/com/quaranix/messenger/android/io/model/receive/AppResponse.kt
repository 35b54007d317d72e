package com.quaranix.messenger.android.io.model.receive

/**
 * An app of a page or community; key names its kind, such as wiki, blog or content.
 */
data class AppResponse(
    val id: String = "",
    val senderId: String = "",
    val name: String = "",
    val key: String = "",
    val url: String? = null,
    /**
     * The feed tab this entry stands for (timeline, user_profile, notifications or an app's key),
     * when it is one of a feeds screen's tabs.
     */
    val type: String? = null,
    val active: Boolean = false
)
