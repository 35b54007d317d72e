package com.quaranix.messenger.android.io.persistence.data

/**
 * A link saved in a bookmarking widget. url may be relative to the backend; title may be empty.
 */
data class Bookmark(
    val url: String,
    val title: String? = null
)
