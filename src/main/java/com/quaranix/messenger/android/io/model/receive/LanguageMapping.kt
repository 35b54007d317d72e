package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * The detected language of each field of an item, keyed by field name (message, title …).
 */
@Keep
data class LanguageMapping(
    val languageMappings: Map<String, Language>? = null
)
