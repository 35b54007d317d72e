package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * A category that pages or communities can be filtered by.
 */
@Keep
data class SearchFilterResponse(
    val id: String,
    val created: Long,
    val modified: Long,
    val name: String
)
