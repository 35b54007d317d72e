package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * The version the backend runs.
 */
@Keep
data class VersionResponse(
    val major: Int,
    val minor: Int,
    val patch: Int
)
