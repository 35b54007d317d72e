package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * The signed-in user's notifications changed; content is the id of the notification concerned.
 */
@Keep
class WebSocketNotificationResponse(
    val content: String? = null
) : WebSocketBaseResponse()
