package webview

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import app.di.AppComponent
import base.BaseFragment
import com.quaranix.messenger.android.CoyoApplication
import kotlinx.coroutines.CoroutineScope
import storage.SharedPrefsStorage
import web.AppDownloadListener
import web.DownloadUrlChecker
import kotlin.coroutines.CoroutineContext

/**
 * Base of the screens that show web content (rich text widgets, web pages) in their own web
 * views; file inputs of those pages are answered through [fileChooserHandler]. Coroutines it
 * launches end with the fragment.
 */
abstract class WebViewFragment(
    @LayoutRes contentLayoutId: Int,
    variant: Int
) : BaseFragment(contentLayoutId, variant), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    /**
     * Builds the handler for this screen's file inputs; called once, on first use.
     */
    abstract fun createCallbacks(): FileChooserHandler

    val fileChooserHandler: FileChooserHandler by lazy { createCallbacks() }

    /**
     * The chrome client this screen's web views share.
     */
    val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean = fileChooserHandler.showFileChooser(filePathCallback, fileChooserParams)
    }

    val sharedPrefsStorage: SharedPrefsStorage by lazy {
        (generatedComponent() as AppComponent).sharedPrefsStorageProvider.get() as SharedPrefsStorage
    }

    val downloadUrlChecker = DownloadUrlChecker()

    val downloadListener: AppDownloadListener by lazy {
        AppDownloadListener(requireActivity().application as CoyoApplication)
    }

    val cookieManager: CookieManager
        get() = CookieManager.getInstance()

    /**
     * The client this screen's inline web views share; the holder binding a web view points it at
     * that view and its link handling.
     */
    val webViewClientHolder: Lazy<WebContentClient> = lazy { WebContentClient(downloadUrlChecker, downloadListener) }

    /**
     * The script interface this screen's inline web views share.
     */
    val webAppBridge = WebContentBridge()
}
