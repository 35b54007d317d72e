package app.widget

import android.webkit.JavascriptInterface

/**
 * The object a plugin widget's page reaches as "Android": it hands each message the page
 * receives, with the message's origin, to onMessage.
 */
class PluginJavascriptBridge(private val onMessage: (String, String) -> Unit) {

    @JavascriptInterface
    fun receiveMessage(data: String, origin: String) {
        onMessage(data, origin)
    }
}
