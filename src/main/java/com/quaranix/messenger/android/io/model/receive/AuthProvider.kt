package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * A login method the backend offers besides username and password, such as a single sign-on
 * service. The slug names the method in the backend's login urls.
 */
@Keep
data class AuthProvider(
    val id: String,
    val name: String,
    val slug: String
)
