package com.quaranix.messenger.android.feature.search

/**
 * What the search screen looks for; key is the backend's name for it.
 */
enum class SearchDomain(val key: String) {
    COMMUNITY("community"),
    PAGE("page")
}
