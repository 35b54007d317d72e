/*
 * Holds an email and a slug read from JSON; either may be null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WebLoginResponse(
    val email: String?,
    val slug: String?
)
