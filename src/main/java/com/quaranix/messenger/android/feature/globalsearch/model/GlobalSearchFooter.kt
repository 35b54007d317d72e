package com.quaranix.messenger.android.feature.globalsearch.model

/**
 * The "show all" row under the results; tapping it selects searchType as the filter.
 */
data class GlobalSearchFooter(val searchType: GlobalSearchType)
