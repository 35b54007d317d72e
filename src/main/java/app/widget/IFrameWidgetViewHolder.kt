package app.widget

import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.core.view.updateLayoutParams
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.IFrameWidgetSettings
import bindings.SimpleWidgetBinding
import app.attachment.dpToPx as toPixels
import storage.SharedPrefsStorage
import widget.feed.WidgetViewHolder
import widgetmodel.WidgetItem

class IFrameWidgetViewHolder(
        binding: SimpleWidgetBinding,
        private val sharedPrefsStorage: SharedPrefsStorage) : WidgetViewHolder(binding) {

    /**
     * This height is read once, from the inflated layout, because bind overwrites the WebView's
     * layout height; it is the fallback for items without a positive height.
     */
    private val defaultWebViewHeight = binding.webView.layoutParams.height

    override fun bind(widget: WidgetItem, position: Int) {
        with(binding as SimpleWidgetBinding) {
            webView.settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
                databaseEnabled = true
                allowFileAccess = true
                loadWithOverviewMode = true
                useWideViewPort = true
                setSupportZoom(true)
                builtInZoomControls = false
                userAgentString = sharedPrefsStorage.userAgent
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            }

            with(widget.settings as IFrameWidgetSettings) {
                // The body is a zero-height, overflow-hidden container, and the iframe is
                // absolutely positioned at full width, so the iframe's height attribute decides
                // what is visible. For example, height 300 gives `height="300px"`, while a null or
                // zero height leaves the attribute out. The src is HTML-encoded, so quotes in it
                // cannot end the attribute.
                webView.loadDataWithBaseURL("https://" + sharedPrefsStorage.domain,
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
                                <iframe id="plugin-iframe" ${if ((height ?: 0) > 0) "height=\"${height}px\"" else ""} ${"src=\"${TextUtils.htmlEncode(src ?: "")}\""}></iframe>
                            </body>
                        </html>

                        """.trimIndent(), null, null, null)

                // A null or non-positive height restores defaultWebViewHeight, so a recycled view
                // does not keep the previous item's height. A positive height is passed through
                // toPixels first.
                webView.updateLayoutParams<ViewGroup.LayoutParams> {
                    val frameHeight = this@with.height
                    if (frameHeight != null && frameHeight > 0) {
                        height = frameHeight.toPixels()
                    } else {
                        height = defaultWebViewHeight
                    }
                }
            }
        }
    }

}
