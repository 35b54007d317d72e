/*
 * Receives the JSON messages the plugin page posts and dispatches them by their sub field. A
 * message is acted on only if its origin is one of the allowed origins and its iss equals the
 * widget's configured issuer; any other message is ignored without logging. An init message runs
 * the network handshake in a coroutine on the IO dispatcher. A setHeight message resizes the
 * WebView on the main dispatcher, and any other sub is logged.
 */
package app.widget

import com.quaranix.messenger.android.feature.widgets.viewholders.PostMessageResponse
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.logger
import model.PluginWidgetUiModel

class PluginMessageListener(
    private val holder: PluginWidgetViewHolder,
    private val settings: WidgetSettings.PluginWidgetSettings,
    private val widgetModel: PluginWidgetUiModel,
    private val origins: Set<String>
) : Function2<String, String, Unit> {

  override fun invoke(data: String, origin: String) {
    try {
      val response = holder
          .moshi
          .adapter(PostMessageResponse::class.java)
          .fromJson(data)

      if (origin in origins && response?.iss == settings.issuer) {
        when (response.sub) {
          "init" -> {
            val pluginId = widgetModel.pluginId
            CoroutineScope(Dispatchers.IO).launch {
              try {
                initPluginCoroutine(
                    holder,
                    pluginId,
                    response,
                    settings,
                    origin
                )
              } catch (e: Exception) {
                logger.logException(e)
              }
            }
          }
          "setHeight" -> {
            CoroutineScope(Dispatchers.Main).launch {
              updatePluginHeight(
                  holder,
                  response
              )
            }
          }
          else -> {
            logger.log("Unknown iFrame event ${response.sub}")
          }
        }
      }
    } catch (e: Exception) {
      // This also catches parse errors from fromJson, so malformed data is logged instead of
      // thrown to whoever invoked the listener.
      logger.logException(e)
    }
  }
}
