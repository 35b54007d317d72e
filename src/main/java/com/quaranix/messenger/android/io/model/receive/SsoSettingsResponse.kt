package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * The client types whose single sign-on the backend ends with a callback into the client. Null
 * when the backend sends none.
 */
@Keep
data class SsoSettingsResponse(
    val supportedClientTypes: List<String>?
)
