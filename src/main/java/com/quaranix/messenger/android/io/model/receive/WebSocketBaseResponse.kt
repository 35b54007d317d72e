/*
 * Open base class for its subclasses; an omitted uid defaults to empty, and route and event
 * default to null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.feed.model.EventKey
import socket.SocketEvent

@Keep
@JsonClass(generateAdapter = true)
open class WebSocketBaseResponse(
    val uid: String = "",
    val route: EventKey? = null,
    val event: SocketEvent? = null,
)
