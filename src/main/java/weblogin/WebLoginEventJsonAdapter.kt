package weblogin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads the page's messages: {"type":"loginResult","success":true,"sso":false} or
 * {"type":"logout"}. A missing success or sso reads as false, and unknown names are skipped.
 */
class WebLoginEventJsonAdapter : JsonAdapter<WebLoginEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "success", "sso")

    override fun toString(): String = "JsonAdapter(WebLoginEvent)"

    override fun fromJson(reader: JsonReader): WebLoginEvent {
        var type: String? = null
        var success = false
        var sso = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = reader.nextString()
                1 -> success = reader.nextBoolean()
                2 -> sso = reader.nextBoolean()
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return when (type) {
            TYPE_LOGIN_RESULT -> WebLoginEvent.LoginResult(success, sso)
            TYPE_LOGOUT -> WebLoginEvent.Logout
            else -> throw JsonDataException("Unknown web login event type $type at ${reader.path}")
        }
    }

    override fun toJson(writer: JsonWriter, value: WebLoginEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        when (value) {
            is WebLoginEvent.LoginResult -> {
                writer.name("type").value(TYPE_LOGIN_RESULT)
                writer.name("success").value(value.success)
                writer.name("sso").value(value.sso)
            }
            WebLoginEvent.Logout -> writer.name("type").value(TYPE_LOGOUT)
        }
        writer.endObject()
    }

    private companion object {
        const val TYPE_LOGIN_RESULT = "loginResult"
        const val TYPE_LOGOUT = "logout"
    }
}
