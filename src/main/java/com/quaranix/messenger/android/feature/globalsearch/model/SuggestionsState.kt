package com.quaranix.messenger.android.feature.globalsearch.model

/**
 * The suggestions shown instead of results; termNotMatched is true when the search found nothing.
 */
data class SuggestionsState(
    val suggestions: List<String>?,
    val termNotMatched: Boolean
)
