package com.quaranix.messenger.android.feature.search

/**
 * The section a search filter is listed under on the filter screen.
 */
enum class SearchFilterGroup {
    CATEGORIES
}
