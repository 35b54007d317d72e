package webtools

import android.webkit.CookieManager
import android.webkit.WebView

/**
 * Readies a web view that shows content inline in a list: the session's cookies go with its
 * requests (also to other hosts the content embeds), and it draws no scroll bars of its own.
 */
fun WebView.setupWebView() {
    CookieManager.getInstance().apply {
        setAcceptCookie(true)
        setAcceptThirdPartyCookies(this@setupWebView, true)
    }
    isVerticalScrollBarEnabled = false
    isHorizontalScrollBarEnabled = false
}
