package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * An object a push notification points at. params holds its identifiers, such as "id", "appId" and
 * "senderId".
 */
@Keep
data class Target(
    val params: HashMap<String, String>?
)
