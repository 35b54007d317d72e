package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * content is required and mutable. The base properties keep their constructor defaults.
 */
@Keep
@JsonClass(generateAdapter = true)
class WebSocketChannelLeaveResponse(
    var content: String
) : WebSocketBaseResponse() {
    /** The channel ID, which is carried in [content]. */
    val channelId: String get() = content
}
