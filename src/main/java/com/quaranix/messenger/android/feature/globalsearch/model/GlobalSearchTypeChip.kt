package com.quaranix.messenger.android.feature.globalsearch.model

/**
 * The filter chip of one search type: its translated title and whether it starts checked.
 */
data class GlobalSearchTypeChip(
    val searchType: GlobalSearchType,
    val title: String,
    val isChecked: Boolean
)
