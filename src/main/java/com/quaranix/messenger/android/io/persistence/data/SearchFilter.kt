package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.feature.search.SearchFilterGroup

/**
 * A category the page or community search can be narrowed to. The filter with id "ALL" stands for
 * no narrowing. selected marks it on the filter screen until the filters are applied; group is the
 * section of the filter screen it is listed under.
 */
data class SearchFilter(
    val id: String,
    val created: Long = 0L,
    val modified: Long = 0L,
    val name: String,
    val group: SearchFilterGroup = SearchFilterGroup.CATEGORIES
) {
    var selected: Boolean = false
}
