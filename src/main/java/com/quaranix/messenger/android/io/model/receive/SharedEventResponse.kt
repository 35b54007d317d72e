package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * The event a timeline item shares: its name and the slug the backend addresses it by.
 */
@Keep
data class SharedEventResponse(
    val displayName: String?,
    val slug: String?
)
