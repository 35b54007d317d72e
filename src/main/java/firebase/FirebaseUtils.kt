package firebase

import android.os.Bundle

import com.quaranix.messenger.android.io.model.receive.EventType
import com.quaranix.messenger.android.io.model.receive.FirebasePayload
import com.quaranix.messenger.android.io.model.receive.Target

import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the data of a tapped push notification from the extras it launched the app with. The data
 * keys arrive as strings: "eventType" holds the event type's name, "target" a JSON object and
 * "affectedObjects" a JSON array of such objects.
 */
class FirebaseUtils {

    /**
     * Null when the extras carry no event type, that is when the app was not opened from a push
     * notification.
     */
    fun getPayload(extras: Bundle): FirebasePayload? {
        val eventType = extras.getString("eventType") ?: return null
        return FirebasePayload(
            EventType.entries.firstOrNull { it.name == eventType },
            extras.getString("target")?.let { parseTarget(JSONObject(it)) },
            extras.getString("affectedObjects")?.let { json ->
                val objects = JSONArray(json)
                List(objects.length()) { parseTarget(objects.getJSONObject(it)) }
            }
        )
    }

    /**
     * Writes payload into extras the way getPayload reads it, so a screen opened in between can
     * hand the notification on.
     */
    fun putPayload(extras: Bundle, payload: FirebasePayload) {
        payload.eventType?.let { extras.putString("eventType", it.name) }
        payload.target?.let { extras.putString("target", targetJson(it).toString()) }
        payload.affectedObjects?.let { targets ->
            extras.putString("affectedObjects", JSONArray(targets.map { targetJson(it) }).toString())
        }
    }

    private fun targetJson(target: Target): JSONObject =
        JSONObject().apply { target.params?.let { put("params", JSONObject(it)) } }

    private fun parseTarget(json: JSONObject): Target {
        val params = json.optJSONObject("params") ?: return Target(null)
        val values = HashMap<String, String>()
        params.keys().forEach { values[it] = params.getString(it) }
        return Target(values)
    }
}
