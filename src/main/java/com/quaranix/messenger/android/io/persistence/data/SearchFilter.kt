package com.quaranix.messenger.android.io.persistence.data

/**
 * A category the page or community search can be narrowed to. The filter with id "ALL" stands for
 * no narrowing. selected marks it on the filter screen until the filters are applied.
 */
data class SearchFilter(
    val id: String,
    val created: Long = 0L,
    val modified: Long = 0L,
    val name: String
) {
    var selected: Boolean = false
}
