package com.quaranix.messenger.android.io.model.receive

/**
 * The preview the backend made for a video link in a post.
 */
data class VideoPreviewResponse(
    val url: String
)
