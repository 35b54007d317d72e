package webview

import android.webkit.JavascriptInterface
import android.webkit.WebView
import java.lang.ref.WeakReference
import storage.SharedPrefsStorage
import web.AppDownloadListener
import web.DownloadUrlChecker

/**
 * The script interface of the content a screen shows inline: the page can hand a file link to
 * the system download manager.
 */
class WebContentBridge {

    lateinit var webViewRef: WeakReference<WebView>

    lateinit var downloadListener: AppDownloadListener

    lateinit var downloadUrlChecker: DownloadUrlChecker

    lateinit var sharedPrefsStorage: SharedPrefsStorage

    /**
     * Called by page script on a background thread; the download starts on the web view's thread,
     * and not at all once the web view is gone or the url is no file.
     */
    @JavascriptInterface
    fun download(url: String) {
        if (!downloadUrlChecker.isType(url)) return
        webViewRef.get()?.let { webView ->
            webView.post {
                downloadListener.onDownloadStart(url, sharedPrefsStorage.userAgent, null, null, 0L)
            }
        }
    }
}
