package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * The language one field of an item was written in.
 */
@Keep
data class Language(
    val language: String
)
