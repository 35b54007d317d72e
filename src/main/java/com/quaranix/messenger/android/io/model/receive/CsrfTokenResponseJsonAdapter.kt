package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The token is not required. An absent or null token comes back as null, and unknown names are
 * skipped.
 */
internal class CsrfTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CsrfTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "token")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CsrfTokenResponse").append(')') }

    override fun fromJson(reader: JsonReader): CsrfTokenResponse {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CsrfTokenResponse(
            token = token
        )
    }

    override fun toJson(writer: JsonWriter, value: CsrfTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
