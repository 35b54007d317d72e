/*
 * Converts WebSocketBaseResponse to and from JSON with Moshi and applies the constructor's default
 * values for absent properties. fromJson records which names it saw by clearing bits in an int
 * mask. If all three names appeared, it calls the primary constructor. Otherwise it calls the
 * defaults constructor, which is found once by reflection and kept in constructorRef, and the mask
 * tells it which arguments to replace. toJson always writes uid, route and event in that order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.feed.model.EventKey
import socket.SocketEvent

internal class WebSocketBaseResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebSocketBaseResponse>() {
    /**
     * Cached after the first lookup so that later parses skip reflection. Volatile makes a stored
     * constructor visible to other threads, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WebSocketBaseResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("uid", "route", "event")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "uid")

    private val nullableSocketRouteAdapter: JsonAdapter<EventKey?> =
            moshi.adapter(EventKey::class.java, emptySet(), "route")

    private val nullableSocketEventAdapter: JsonAdapter<SocketEvent?> =
            moshi.adapter(SocketEvent::class.java, emptySet(), "event")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("WebSocketBaseResponse").append(')') }

    override fun fromJson(reader: JsonReader): WebSocketBaseResponse {
        var uid: String? = null
        var route: EventKey? = null
        var event: SocketEvent? = null
        // A bit still set marks a property that was absent and takes its default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for uid is rejected even though the property has a default,
                    // because its type is non-null.
                    uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid",
                            reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    route = nullableSocketRouteAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    event = nullableSocketEventAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared. For example, input with only uid leaves the mask at
        // -2, so bits 1 and 2 tell the defaults constructor to use null for route and event.
        if (mask == -8) {
            // Every property was present, so the primary constructor is enough.
            return WebSocketBaseResponse(
                uid = uid as String,
                route = route,
                event = event
            )
        }
        // The synthetic defaults constructor fills in the absent properties.
        val localConstructor: Constructor<WebSocketBaseResponse> = constructorRef
                ?: WebSocketBaseResponse::class.java.getDeclaredConstructor(String::class.java,
                        EventKey::class.java, SocketEvent::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The final null fills the marker parameter. uid can be null here only when bit 0 is still
        // set, and in that case the constructor substitutes the empty default.
        return localConstructor.newInstance(uid, route, event, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: WebSocketBaseResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("route")
        nullableSocketRouteAdapter.toJson(writer, value.route)
        writer.name("event")
        nullableSocketEventAdapter.toJson(writer, value.event)
        writer.endObject()
    }
}
