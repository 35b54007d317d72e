package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * A page or community found by the search: memberCount counts its subscribers or members.
 */
@Keep
data class SearchResultResponse(
    val id: String,
    val displayName: String,
    val avatar: String? = null,
    val memberCount: Int = 0
)
