package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep

/**
 * Changes the signed-in user's password: the current one, which the backend checks, and the new one.
 */
@Keep
data class ChangePasswordRequest(
    val oldPassword: String,
    val newPassword: String
)
