package com.quaranix.messenger.android.io.model.receive

/**
 * The network's terms of use: a title, the text as HTML and, where the network publishes them on
 * its own page, that page's url.
 */
data class TermsResponse(
    val title: String?,
    val text: String?,
    val url: String? = null
)
