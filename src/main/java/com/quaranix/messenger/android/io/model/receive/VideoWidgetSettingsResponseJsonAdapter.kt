/*
 * Reads and writes VideoWidgetSettingsResponse as JSON with Moshi, and every property may be
 * absent or null. fromJson collects the four values into locals in whatever order they appear and
 * skips unknown names. It builds the object once the JSON object ends. toJson writes the four
 * names in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class VideoWidgetSettingsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoWidgetSettingsResponse>() {
    /**
     * Index 0 is _hideMobile and indices 1 to 3 are the string properties, matching the branches
     * of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_hideMobile", "_url", "title",
        "description")

    /**
     * The boxed Boolean type is requested so that the adapter accepts and returns null instead of
     * failing on it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "_hideMobile")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "_url")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("VideoWidgetSettingsResponse").append(')') }

    override fun fromJson(reader: JsonReader): VideoWidgetSettingsResponse {
        var hideMobile: Boolean? = null
        var url: String? = null
        var title: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing name and an explicit null both leave the value null, so the built
                // object cannot tell the two cases apart.
                0 -> hideMobile = nullableBooleanAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoWidgetSettingsResponse(
            _hideMobile = hideMobile,
            _url = url,
            title = title,
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoWidgetSettingsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_hideMobile")
        // Null values go to the writer, which writes them or drops the name according to its
        // serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value._hideMobile)
        writer.name("_url")
        nullableStringAdapter.toJson(writer, value._url)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
