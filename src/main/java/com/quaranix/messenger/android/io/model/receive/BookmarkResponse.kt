package com.quaranix.messenger.android.io.model.receive

/**
 * Something the user saved for later: a post, article or page, opened by its url. targetId is the
 * id of the saved item.
 */
data class BookmarkResponse(
    val id: String,
    val title: String,
    val url: String,
    val targetType: String,
    val targetId: String? = null
)
