package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * A message was written in one of the user's channels. The base properties keep their defaults.
 */
@Keep
class WebSocketMessageCreatedResponse(
    val content: MessageResponse
) : WebSocketBaseResponse()
