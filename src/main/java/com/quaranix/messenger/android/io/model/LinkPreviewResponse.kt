package com.quaranix.messenger.android.io.model

/**
 * The preview the backend made for a link in a post; position orders the previews of one post.
 */
data class LinkPreviewResponse(
    val url: String,
    val position: Int? = null
)
