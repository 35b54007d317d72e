package webview

import android.webkit.DownloadListener
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import web.DownloadUrlChecker

/**
 * Web view client of the content a screen shows inline (rich text widgets): links to files are
 * downloaded, every other link is handed to [navigationCallback] instead of loading inside the
 * small web view. Without a callback the web view loads the link itself.
 */
class WebContentClient(
    private val downloadUrlChecker: DownloadUrlChecker,
    private val downloadListener: DownloadListener
) : WebViewClient() {

    /**
     * The web view the client was last bound to.
     */
    var webView: WebView? = null

    var navigationCallback: ((String) -> Unit)? = null

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (downloadUrlChecker.isType(url)) {
            downloadListener.onDownloadStart(url, view.settings.userAgentString, null, null, 0L)
            return true
        }
        val callback = navigationCallback ?: return false
        callback(url)
        return true
    }
}
