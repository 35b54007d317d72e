package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * The page, community or article a timeline item of that type stands for: its name and the
 * target the app opens it by, whose params carry the id and slug (an article's: its title, url,
 * author and image).
 */
@Keep
data class SharedTargetResponse(
    val displayName: String?,
    val target: Target?
) {

    @Keep
    data class Target(val params: Params?)

    @Keep
    data class Params(
        val id: String?,
        val slug: String? = null,
        val title: String? = null,
        val url: String? = null,
        val author: String? = null,
        val imageUrl: String? = null,
    )
}
