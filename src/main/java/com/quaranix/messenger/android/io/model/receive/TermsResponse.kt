package com.quaranix.messenger.android.io.model.receive

/**
 * The network's terms of use: a title and the text as HTML.
 */
data class TermsResponse(
    val title: String?,
    val text: String?
)
