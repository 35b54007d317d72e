package com.quaranix.messenger.android.io.model.receive

/**
 * The rendered content of a content app.
 */
data class AppContentResponse(
    val title: String,
    val html: String
)
