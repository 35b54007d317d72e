package events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads the web app's messages: {"type":"stateChange","name":"main.page.show","params":{...},
 * "path":"/pages/it"}, {"type":"callback","name":...,"params":{...}}, {"type":"initialize"} or
 * {"type":"wait"}. Unknown names are skipped, and a message of another type reads as null.
 */
class WebEventJsonAdapter : JsonAdapter<WebEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "params", "path")

    override fun toString(): String = "JsonAdapter(WebEvent)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): WebEvent? {
        var type: String? = null
        var name: String? = null
        var params: Map<String, Any?>? = null
        var path: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = reader.nextString()
                1 -> name = reader.readJsonValue() as String?
                2 -> params = reader.readJsonValue() as Map<String, Any?>?
                3 -> path = reader.readJsonValue() as String?
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return when (type) {
            TYPE_CALLBACK -> CallbackEvent(name, params)
            TYPE_STATE_CHANGE -> StateChangeEvent(name, params, path)
            TYPE_INITIALIZE -> InitializeEvent
            TYPE_WAIT -> WaitEvent
            else -> null
        }
    }

    override fun toJson(writer: JsonWriter, value: WebEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        when (value) {
            is CallbackEvent -> {
                writer.name("type").value(TYPE_CALLBACK)
                writer.name("name").value(value.name)
                writer.name("params").jsonValue(value.params)
            }
            is StateChangeEvent -> {
                writer.name("type").value(TYPE_STATE_CHANGE)
                writer.name("name").value(value.name)
                writer.name("params").jsonValue(value.params)
                writer.name("path").value(value.path)
            }
            InitializeEvent -> writer.name("type").value(TYPE_INITIALIZE)
            WaitEvent -> writer.name("type").value(TYPE_WAIT)
        }
        writer.endObject()
    }

    private companion object {
        const val TYPE_CALLBACK = "callback"
        const val TYPE_STATE_CHANGE = "stateChange"
        const val TYPE_INITIALIZE = "initialize"
        const val TYPE_WAIT = "wait"
    }
}
