package web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ag.BlogArticle
import app.di.AppComponent
import app.links.parseBlogPost
import com.quaranix.bocconnect.engage.android.R
import errors.ViewModelErrorHandler
import events.WebEventJsonAdapter
import navigation.UrlNavigator
import webview.FileChooserHandler
import webview.WebViewFragment
import java.lang.ref.WeakReference

/**
 * Shows a page of the intranet's web app (the "url" argument) inside the app, signed in with the
 * app's session. Links tapped on the page go through UrlLoadingHandler, files through the
 * download listener, file inputs through the file chooser handler, and the page talks to the app
 * through WebAppBridge.
 */
class WebFragment : WebViewFragment(R.layout.fragment_web, 0) {

    override fun createCallbacks(): FileChooserHandler {
        return FileChooserHandler(WeakReference(this))
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val component = generatedComponent() as AppComponent
        val webView = view.requireViewById<WebView>(R.id.web_view)
        val urlLoadingHandler = UrlLoadingHandler(
            sharedPrefsStorage,
            downloadUrlChecker,
            downloadListener,
            navigator,
            UrlNavigator(requireActivity()),
            component.viewModelErrorHandlerProvider.get() as ViewModelErrorHandler
        )
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                urlLoadingHandler.handleUrl(view, request.url.toString()) { url ->
                    navigator.openBlogArticle(parseBlogPost(url).postId)
                }
        }
        webView.webChromeClient = webChromeClient
        webView.setDownloadListener(downloadListener)

        addWebAppBridge(webView, component)
        // The page is the signed-in user's: the web view sends the session the app holds.
        sharedPrefsStorage.cookies.forEach { cookieManager.setCookie(sharedPrefsStorage.baseUrl, it) }
        webView.loadUrl(requireArguments().getString("url")!!)
    }

    /**
     * The file picked, or the photo taken, for the page's file input goes to its waiting request; a
     * cancelled pick answers it with nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != FileChooserHandler.REQUEST_CODE) return super.onActivityResult(requestCode, resultCode, data)
        val picked = data?.dataString ?: fileChooserHandler.cameraPhotoPath
        val result = if (resultCode == Activity.RESULT_OK && picked != null) arrayOf(Uri.parse(picked)) else null
        fileChooserHandler.filePathCallback?.onReceiveValue(result)
        fileChooserHandler.filePathCallback = null
    }

    /**
     * The web app's blog articles open on the app's own article screen.
     */
    private fun addWebAppBridge(webView: WebView, component: AppComponent) {
        val bridge = WebAppBridge(WebEventJsonAdapter(), component.createFeatureManager())
        bridge.webViewRef = WeakReference(webView)
        bridge.sharedPrefsStorage = sharedPrefsStorage
        bridge.callBack = { message ->
            if (message is BlogArticle) {
                webView.post { navigator.openBlogArticle(message.id) }
            }
        }
        webView.addJavascriptInterface(bridge, "AndroidJavascriptBridge")
    }
}
