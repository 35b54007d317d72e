package com.quaranix.messenger.android.io.persistence.data

/**
 * The author who first wrote a blog article that a page or community published again.
 */
data class NewsOriginalAuthor(val displayName: String?)
