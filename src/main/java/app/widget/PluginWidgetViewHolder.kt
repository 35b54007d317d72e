/*
 * Binds a plugin widget: it configures the WebView, loads a small host page that embeds the plugin
 * in an iframe, and registers a JavaScript bridge named Android around a PluginMessageListener.
 * The host page passes object messages from the iframe to Android.receiveMessage along with their
 * origin, which drives the init and setHeight handling. It also parses string messages as JSON and
 * posts their token into the iframe. The initial height comes from the widget's aspect ratio and
 * is applied both to the iframe attribute and to the WebView's layout params.
 */
package app.widget

import android.webkit.WebSettings
import bindings.SimpleWidgetBinding
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings
import com.squareup.moshi.Moshi
import logging.logger
import model.PluginWidgetUiModel
import widgetmodel.WidgetItem
import storage.SharedPrefsStorage
import strings.extractHost
import util.buildPluginSrc
import android.webkit.WebChromeClient as WidgetWebChromeClient
import widget.feed.WidgetViewHolder

class PluginWidgetViewHolder(
    binding: SimpleWidgetBinding,
    private val sharedPrefs: SharedPrefsStorage,
    val moshi: Moshi,
    val api: CoyoApiInterface,
    private val webChromeClient: WidgetWebChromeClient?
) : WidgetViewHolder(binding) {

  companion object {
    const val NO_FLAGS = 0
  }

  override fun bind(widget: WidgetItem, position: Int) {
    val binding = this.binding as SimpleWidgetBinding
    binding.webView.settings.apply {
      javaScriptEnabled = true
      javaScriptCanOpenWindowsAutomatically = true
      domStorageEnabled = true
      databaseEnabled = true
      allowFileAccess = true
      loadWithOverviewMode = true
      useWideViewPort = true
      setSupportZoom(true)
      builtInZoomControls = false
      userAgentString = sharedPrefs.userAgent
      layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
    }
    binding.webView.webChromeClient = webChromeClient

    val widgetModel = widget.content as PluginWidgetUiModel
    val widgetSettings = widget.settings as WidgetSettings.PluginWidgetSettings

    val src = buildPluginSrc(
        widgetSettings.issuer,
        widgetModel.pluginUrl,
        "src"
    )
    // The allowed origins are the model's own set or, when that is empty, only the https origin of
    // the host extracted from src. The first of them also serves as the page's base URL.
    val origins = widgetModel
        .origins
        .ifEmpty {
          setOf("https://${src.extractHost()}")
        }
        .toSet()

    val webAppInterface = PluginJavascriptBridge(
        PluginMessageListener(this, widgetSettings, widgetModel, origins)
    )

    // Height from the aspect ratio ("w:h" against the screen width) or a plain number
    val widgetHeight = binding.webView.context.let { context ->
      widgetModel.aspectRatio?.let {
        try {
          // For "w:h", the first and last parts give the ratio, and the height is the screen width
          // in pixels divided by it: "16:9" on a 1080 px wide screen gives 1080 / 1.777… = 607.5,
          // truncated to 607.
          if (it.contains(":")) {
            val ratios = it.split(":")
            val ratio = ratios.first().toDouble() / ratios.last().toDouble()
            val density = context.resources.displayMetrics.widthPixels
            (density / ratio)
          } else if (it.isNotEmpty()) {
            it.toDoubleOrNull()
          } else {
            null
          }
        } catch (e: Exception) {
          // Parts that are not numbers, such as "a:b", throw here, are logged and leave the height
          // at 0, as an empty or missing ratio does.
          logger.logException(e)
          null
        }
      } ?: 0.0
    }.toInt()

    // The name must stay Android, because the page script calls Android.receiveMessage.
    binding.webView.addJavascriptInterface(webAppInterface, "Android")

    // The iframe gets a height attribute only for a positive height; the mime type and encoding
    // are passed as null.
    binding.webView.loadDataWithBaseURL(
        origins.firstOrNull(),
        """
      <html>
          <head>
              <meta name="viewport" content="width=device-width" />
          </head>
      
          <style>
              .container {
                  overflow: hidden;
                  height:0;
              }
              .container iframe {
                  position: absolute;
                  top: 0;
                  left: 0;
                  border: 0;
                  width: 100%;
              }
          </style>
      
          <body class="container">
              <script>
                  window.addEventListener("message", (message) => {
                      if (typeof message.data === "object") {
                          Android.receiveMessage(JSON.stringify(message.data), message.origin);
                          
                          if(message.data.sub === "setHeight"){
                             document.getElementById("plugin-iframe").height = message.data.height + 'px';
                          }
                      } else {
                          var obj = JSON.parse(message.data);
                          document.getElementById("plugin-iframe").contentWindow.postMessage(obj.token, obj.origin);
                      }
                  });
              </script>
              <iframe id="plugin-iframe" ${if (widgetHeight > 0) "height=\"${widgetHeight}px\"" else ""} src="$src"></iframe>
          </body>
      </html>

      """.trimIndent(),
        null,
        null,
        null
    )

    binding.webView.layoutParams = binding.webView.layoutParams.apply {
      // With a height of 0, the layout params keep their existing height.
      if (widgetHeight > 0) {
        height = widgetHeight
      }
    }
  }
}
