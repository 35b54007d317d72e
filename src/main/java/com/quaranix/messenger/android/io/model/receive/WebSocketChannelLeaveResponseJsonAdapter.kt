/*
 * Converts WebSocketChannelLeaveResponse to and from JSON using only its content property. The
 * inherited uid, route and event are never read or written, so parsed objects keep the base class
 * defaults.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketChannelLeaveResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebSocketChannelLeaveResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "content")

    /**
     * The capacity of 51 is 21 prefix characters, 29 characters of type name and one parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("WebSocketChannelLeaveResponse").append(')') }

    override fun fromJson(reader: JsonReader): WebSocketChannelLeaveResponse {
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // content is required: a JSON null throws here, and an object without it throws
                // missingProperty after endObject.
                0 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                        "content", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebSocketChannelLeaveResponse(
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    /**
     * Writes an object holding only content; for example, content "abc" gives {"content":"abc"}.
     */
    override fun toJson(writer: JsonWriter, value: WebSocketChannelLeaveResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
