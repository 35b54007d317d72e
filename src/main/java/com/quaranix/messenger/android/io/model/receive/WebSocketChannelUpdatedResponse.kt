package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * One of the user's channels changed, for example its name or members.
 */
@Keep
class WebSocketChannelUpdatedResponse(
    val content: ChannelResponse
) : WebSocketBaseResponse()
