package app.widget

import bindings.SimpleWidgetBinding
import com.quaranix.messenger.android.io.model.receive.PluginInitResponse
import org.json.JSONObject
import retrofit2.Response

/**
 * Posts the plugin's token to the widget's page, whose script forwards it to the plugin iframe at the given origin.
 */
fun updatePluginHolder(
    holder: PluginWidgetViewHolder,
    response: Response<PluginInitResponse>,
    origin: String
) {
  val token = response.body()?.token ?: return
  val binding = holder.binding as SimpleWidgetBinding
  val message = JSONObject()
      .put("token", token)
      .put("origin", origin)
      .toString()

  binding.webView.evaluateJavascript("window.postMessage(${JSONObject.quote(message)}, '*');", null)
}
