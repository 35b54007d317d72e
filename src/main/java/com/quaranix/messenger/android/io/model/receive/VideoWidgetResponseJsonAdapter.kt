/*
 * Converts VideoWidgetResponse to and from JSON with Moshi, and all five of its properties are
 * required and non-null. fromJson reads the object's names in any order and passes each value to
 * one of three adapters built once in the constructor. It keeps each value in a local and builds
 * the object only after the closing brace, so an absent property can be reported by name. toJson
 * writes the five names in a fixed order, id first and settings last.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VideoWidgetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoWidgetResponse>() {
    /**
     * The order of names here sets the index that selectName returns: "slot" gives 2 and
     * "settings" gives 4. If this list is reordered, the branches of the when below must change to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "slot", "priority",
        "settings")

    /**
     * One String adapter serves id, key and slot; the "id" argument only labels lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "priority")

    private val videoWidgetSettingsResponseAdapter: JsonAdapter<VideoWidgetSettingsResponse> =
            moshi.adapter(VideoWidgetSettingsResponse::class.java, emptySet(), "settings")

    /**
     * The capacity of 41 is exactly the label's length: 21 characters of prefix, 19 of type name
     * and one closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("VideoWidgetResponse").append(')') }

    override fun fromJson(reader: JsonReader): VideoWidgetResponse {
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        var priority: Int? = null
        var settings: VideoWidgetSettingsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while a missing name fails only after
                // endObject. If a name is repeated in the input, its last value is kept.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key",
                        "key", reader)
                2 -> slot = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slot",
                        "slot", reader)
                3 -> priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
                        "priority", reader)
                4 -> settings = videoWidgetSettingsResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("settings", "settings", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoWidgetResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            key = key ?: throw Util.missingProperty("key", "key", reader),
            slot = slot ?: throw Util.missingProperty("slot", "slot", reader),
            priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
            settings = settings ?: throw Util.missingProperty("settings", "settings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoWidgetResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("slot")
        stringAdapter.toJson(writer, value.slot)
        writer.name("priority")
        intAdapter.toJson(writer, value.priority)
        writer.name("settings")
        videoWidgetSettingsResponseAdapter.toJson(writer, value.settings)
        writer.endObject()
    }
}
