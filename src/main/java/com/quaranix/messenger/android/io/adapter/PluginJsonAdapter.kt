/*
 * Reads one widget JSON object into a PluginWidgetResponse, or returns the shared
 * DefaultWidget.DEFAULT_WIDGET when its key does not start with "plugin". Top-level id, key, slot
 * and priority are read directly. The nested settings object fills three underscore-prefixed
 * fields and puts every other entry into a map under a shortened name. Writing is not supported:
 * toJson throws.
 */
package com.quaranix.messenger.android.io.adapter

import com.quaranix.messenger.android.io.model.receive.PluginWidgetResponse
import com.quaranix.messenger.android.io.model.receive.PluginWidgetSettingsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.feed.model.DefaultWidget

class PluginJsonAdapter : JsonAdapter<Any>() {

    override fun fromJson(reader: JsonReader): Any? {
        // Absent fields keep these defaults, and settings default to hideMobile false with no
        // entry point, source or configs.
        var id = ""
        var key = ""
        var slot = ""
        var priority = 0
        var pluginWidgetSettingsResponse = PluginWidgetSettingsResponse(false, null, null, null)

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.nextName()) {
                "id" -> {
                    id = reader.nextString()
                }
                "key" -> {
                    key = reader.nextString()
                }
                "slot" -> {
                    slot = reader.nextString()
                }
                "priority" -> {
                    priority = reader.nextInt()
                }
                "settings" -> {
                    val map = HashMap<String, Any?>()
                    var entryPointId: String? = null
                    var srcId: String? = null
                    var hideMobile = false

                    reader.beginObject()

                    while (reader.hasNext()) {

                        // Names match exactly. Any other name, e.g. "_config_color_mode", has
                        // "_config_" and then every underscore removed, so its value, read whole
                        // by readJsonValue, is stored under "colormode".
                        when (val name = reader.nextName()) {
                            "_entryPointId" -> {
                                entryPointId =
                                    if (reader.peek() != JsonReader.Token.NULL) {
                                        reader.nextString()
                                    } else {
                                        reader.nextNull<JsonAdapter<String>?>()
                                        null
                                    }
                                map["entryPointId"] = entryPointId
                            }
                            "_srcId" -> {
                                srcId =
                                    if (reader.peek() != JsonReader.Token.NULL) {
                                        reader.nextString()
                                    } else {
                                        reader.nextNull<JsonAdapter<String>?>()
                                        null
                                    }
                                map["srcId"] = srcId
                            }
                            "_hideMobile" -> {
                                // Unlike the two fields above, this one is not copied into the
                                // map.
                                hideMobile = reader.nextBoolean()
                            }
                            else -> {
                                // Other settings are stored without "_config_" and without underscores in their names
                                map[name
                                    .replace("_config_", "")
                                    .replace("_", "")] = reader.readJsonValue()
                            }
                        }
                    }
                    // Built after the loop, so field order inside settings does not matter; a
                    // repeated settings key replaces the earlier result.
                    pluginWidgetSettingsResponse = PluginWidgetSettingsResponse(
                        hideMobile = hideMobile,
                        entryPointId = entryPointId,
                        srcId = srcId,
                        appConfigs = map
                    )
                    reader.endObject()
                }
                else -> {
                    // skipValue consumes whole nested values, keeping the reader positioned on the
                    // next name.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return when {
            // Example: key "plugin-weather" gives a PluginWidgetResponse, while "news" or a
            // missing key gives DEFAULT_WIDGET and the parsed fields are dropped.
            key.startsWith("plugin") -> {
                PluginWidgetResponse(
                    id = id,
                    key = key,
                    slot = slot,
                    priority = priority,
                    settings = pluginWidgetSettingsResponse
                )
            }
            else -> {
                DefaultWidget.DEFAULT_WIDGET
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        throw UnsupportedOperationException()
    }

}
