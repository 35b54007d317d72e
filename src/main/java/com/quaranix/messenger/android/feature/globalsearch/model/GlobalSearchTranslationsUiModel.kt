package com.quaranix.messenger.android.feature.globalsearch.model

/**
 * The header above the results: how many results were found, in how many groups.
 */
data class GlobalSearchTranslationsUiModel(val itemCount: Int, val groupCount: Int)
