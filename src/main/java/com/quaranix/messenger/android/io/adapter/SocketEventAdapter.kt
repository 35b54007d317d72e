/*
 * Looks up a SocketEvent by name through SocketEvent.index, returning null when the lookup throws
 * IllegalArgumentException, and writes an event back as its eventName.
 */
package com.quaranix.messenger.android.io.adapter

import androidx.annotation.Keep
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import socket.SocketEvent

@Keep
internal class SocketEventAdapter {

    @FromJson
    fun fromJson(json: String): SocketEvent? {
        return try {
            SocketEvent.index.lookup(json)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    @ToJson
    fun toJson(event: SocketEvent?): String? {
        return event?.eventName
    }
}
