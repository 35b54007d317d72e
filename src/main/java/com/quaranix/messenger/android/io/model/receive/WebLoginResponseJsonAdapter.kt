/*
 * Converts WebLoginResponse to and from JSON with Moshi. fromJson keeps email and slug in locals
 * until the object closes and skips any other names. toJson writes email and then slug.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class WebLoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebLoginResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "slug")

    /**
     * One nullable String adapter serves both properties; the "email" argument only labels lookup
     * errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * The capacity of 38 matches the label: 21 prefix characters, 16 characters of type name and
     * one parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("WebLoginResponse").append(')') }

    override fun fromJson(reader: JsonReader): WebLoginResponse {
        var email: String? = null
        var slug: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Absent names and JSON nulls both give null, and a repeated name keeps its last
                // value. An empty object {} therefore yields null for both fields.
                0 -> email = nullableStringAdapter.fromJson(reader)
                1 -> slug = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebLoginResponse(
            email = email,
            slug = slug
        )
    }

    override fun toJson(writer: JsonWriter, value: WebLoginResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.endObject()
    }
}
