package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The token that requests other than GET must carry in their CSRF header. Null when the backend
 * sends none.
 */
@Keep
@JsonClass(generateAdapter = true)
data class CsrfTokenResponse(
    val token: String?
)
