/*
 * Runs the init handshake for a plugin widget: it calls initPlugin with the plugin id, the
 * message's iss and jti, and the widget's parameters serialized by Moshi as a JSON body, then
 * hands a successful result to updatePluginHolder on the main dispatcher.
 */
package app.widget

import com.quaranix.messenger.android.feature.widgets.viewholders.PostMessageResponse
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun initPluginCoroutine(
    holder: PluginWidgetViewHolder,
    pluginId: String,
    response: PostMessageResponse,
    widget: WidgetSettings.PluginWidgetSettings,
    origin: String
) {
  val result = holder.api.initPlugin(
      pluginId = pluginId,
      pluginIss = response.iss ?: "",
      pluginJti = response.jti,
      body = holder
          .moshi
          .adapter(Map::class.java)
          .toJson(widget.parameters).toRequestBody("application/json; charset=utf-8".toMediaType())
  )

  // An unsuccessful response is dropped here without logging; exceptions from the call itself
  // propagate to the caller.
  if (result.isSuccessful) {
    withContext(Dispatchers.Main) {
      updatePluginHolder(holder, result, origin)
    }
  }
}
