package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep

/**
 * Registers this device for push messages: its brand and model, and the push service's token.
 */
@Keep
data class RegisterDeviceRequest(
    val modelName: String,
    val pushToken: String
)
