package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * The bearer token of a session and the token that renews it.
 */
@Keep
data class TokenResponse(
    val accessToken: String,
    val refreshToken: String
)
