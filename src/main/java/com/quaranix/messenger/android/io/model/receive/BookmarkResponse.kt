package com.quaranix.messenger.android.io.model.receive

/**
 * Something the user saved for later: a post, article or page, opened by its url.
 */
data class BookmarkResponse(
    val id: String,
    val title: String,
    val url: String,
    val targetType: String
)
