/*
 * Binds a rich text widget into a WebView that shares its client, chrome client, JavaScript bridge
 * and cookie manager with the owning WebViewFragment. Each bind points the fragment's shared
 * client and bridge at this holder's WebView, so whichever holder bound last is the one they refer
 * to. The text is taken from the override or the default. While online, media sources on the
 * server are rewritten to API URLs that carry the access token. The result is wrapped in a styled
 * page loaded with the server as base URL, and clicked links go to the UrlNavigator.
 */
package app.widget

import android.net.Uri
import android.webkit.WebSettings
import bindings.RichTextWidgetBinding
import callbacks.RichTextNavigationHandler
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings
import image.ImageLoader
import intents.IntentHandler
import java.lang.ref.WeakReference
import links.LinkClickListener
import logging.logger
import widgetmodel.WidgetItem
import navigation.Navigator
import navigation.UrlNavigator
import storage.SharedPrefsStorage
import translations.TranslationsRepository
import util.colorToHex
import webtools.setupWebView
import webview.WebViewFragment
import widget.feed.WidgetViewHolder

class RichTextWidgetViewHolder(
    binding: RichTextWidgetBinding,
    private val urlNavigator: UrlNavigator,
    navigator: Navigator,
    intentHandler: IntentHandler,
    imageLoader: ImageLoader,
    translationsRepository: TranslationsRepository,
    private val fragment: WebViewFragment,
    private val sharedPrefsStorage: SharedPrefsStorage
) : WidgetViewHolder(
    binding
),
    LinkClickListener {

    companion object {
        const val DEFAULT_FLAGS = 0
        fun appendAccessToken(src: String, accessToken: String): String{
            return if (src.contains("?")) {
                "$src&access_token=$accessToken"
            } else {
                "$src?access_token=$accessToken"
            }
        }
    }

    override fun bind(widget: WidgetItem, position: Int) {
        val binding = binding as RichTextWidgetBinding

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
            userAgentString = fragment.sharedPrefsStorage.userAgent
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }

        fragment.webViewClientHolder.value.apply {
            webView = binding.webView
            // The holder itself is the link listener; its onLinkClick hands URLs to urlNavigator.
            navigationCallback = RichTextNavigationHandler(this@RichTextWidgetViewHolder)
        }

        fragment.apply {
            binding.webView.setupWebView()
            binding.webView.webViewClient = fragment.webViewClientHolder.value
            binding.webView.webChromeClient = fragment.webChromeClient
            fragment.webAppBridge.apply {
                // The bridge holds the WebView only through a weak reference, so it does not keep
                // a recycled view reachable.
                webViewRef = WeakReference(binding.webView)
                downloadListener = fragment.downloadListener
                downloadUrlChecker = fragment.downloadUrlChecker
                sharedPrefsStorage = fragment.sharedPrefsStorage
            }
            // It is registered under AndroidJavascriptBridge, the name that page scripts must use.
            binding.webView.addJavascriptInterface(fragment.webAppBridge, "AndroidJavascriptBridge")
            fragment.cookieManager.apply {
                acceptThirdPartyCookies(binding.webView)
            }
        }

        val widgets = widget.settings as WidgetSettings.RTEWidgetSettings
        val actionColor = binding.root.resources.getString(R.color.action_color)
        val n600 = binding.root.resources.getString(R.color.n600)
        val n35 = binding.root.resources.getString(R.color.n35)

        // The override text is used only when useOverride is set and the text is non-empty;
        // otherwise defaultText is used.
        var text = if (widgets.useOverride && widgets.overrideText.isNullOrEmpty().not()) {
            widgets.overrideText
        } else {
            widgets.defaultText
        }
        try {
            if (sharedPrefsStorage.isOfflineMode.not()) {
                // Point embedded image and video sources on the server at the API and append the access token
                text = text?.let {
                    Regex("<(img|video)[^>]+src=\"([^\"]+)\"").findAll(it).fold(it) { acc, matchResult ->
                        var image = acc
                        val src = matchResult.value
                        val link = matchResult.groups[2]?.value ?: return@fold acc
                        if (Uri.parse(link).host.let { it != null && it != sharedPrefsStorage.serverHost }) return@fold acc
                        val hash = link.substringBefore("#")
                        val hashExtra = link.substringAfter("#", "")
                        // Every identical copy of the tag text is replaced at once, so a later
                        // match of the same tag finds nothing left to replace.
                        image = image.replace(
                            src, src.replace(
                                link,
                                appendAccessToken(
                                    hash.replace(
                                        "/web",
                                        "/api"
                                    ),
                                    sharedPrefsStorage.accessToken()
                                ).run {
                                    if (hashExtra.isNotEmpty()) "$this#$hashExtra" else this
                                }
                            )
                        )
                        image
                    }
                }
            }
        } catch (e: Exception) {
            // On failure, text keeps its unrewritten value, because it is only reassigned after
            // the fold completes.
            logger.log(e.toString())
        }

        // The resource colors are turned into hex strings for the link color, the video background
        // and the body text in the CSS.
        val actionColorHex = colorToHex(actionColor)
        val n35Hex = colorToHex(n35)
        val n600Hex = colorToHex(n600)
        val content = """<html>
    <head>
        <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
        <link rel="stylesheet" href="styles.css">
        <link rel="stylesheet" href="https://fonts.googleapis.com/css?family=Source+Sans+Pro" type="text/css">
    </head>
    <style>
        :root { --link-color: $actionColorHex; }
 a:visited { color: green !important; }        video { background-color: $n35Hex; }
        body {line-height:1.5; background-color: white; font-family: Source Sans Pro; font-size: 1em; color: $n600Hex; }
 sub, sup {line-height:1.5}    </style>
    <div class="fr-view">${text ?: ""}</div>
    </body>
</html>"""

        // The server base URL lets the relative styles.css and relative media links resolve
        // against the server.
        binding.webView.loadDataWithBaseURL(
            "https://${sharedPrefsStorage.serverHost}/",
            content,
            "text/html",
            "utf-8",
            null
        )

        binding.richTextView.isNestedScrollingEnabled = false
    }

    override fun onLinkClick(url: String) {
        this.urlNavigator.navigate(url)
    }
}
