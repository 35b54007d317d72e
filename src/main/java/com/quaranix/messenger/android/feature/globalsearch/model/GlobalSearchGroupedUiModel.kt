package com.quaranix.messenger.android.feature.globalsearch.model

/**
 * The results of one type, in the order the backend ranked them.
 */
data class GlobalSearchGroupedUiModel(
    val type: GlobalSearchType,
    val data: List<GlobalSearchEntityUiModel>
)
