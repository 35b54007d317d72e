package com.quaranix.messenger.android.feature.search

/**
 * The filter categories the backend keeps per search domain; value names them in the request.
 */
enum class SearchFilterTypes(val value: String) {
    COMMUNITY("community"),
    PAGE("page")
}
