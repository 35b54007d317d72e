package app.util

import org.json.JSONObject

/**
 * The map as a JSON object, one property per entry.
 */
fun Map<String, Any?>.toJSONObject(): JSONObject = JSONObject(this)
