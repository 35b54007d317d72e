package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * The pictures of a sender, page or community: its avatar and its cover image; either is null
 * or empty when it has none.
 */
@Keep
data class ImageUrls(
    val avatar: String?,
    val cover: String?
)
