package app.widget

import android.webkit.WebSettings
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.CodeWidgetSettings
import bindings.SimpleWidgetBinding
import storage.SharedPrefsStorage
import widget.feed.WidgetViewHolder
import widgetmodel.WidgetItem

class CodeWidgetViewHolder(
        binding: SimpleWidgetBinding,
        private val sharedPrefsStorage: SharedPrefsStorage
) : WidgetViewHolder(binding) {

    /**
     * The `as` casts require a SimpleWidgetBinding and CodeWidgetSettings and throw
     * ClassCastException otherwise.
     */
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

            with(widget.settings as CodeWidgetSettings) {
                // Null style, body or script become empty strings, so the page still loads. The
                // script block comes after the body, so it runs once the body elements have been
                // parsed. The null mime type makes WebView treat the data as text/html.
                webView.loadDataWithBaseURL("https://" + sharedPrefsStorage.domain,
                        """
                        <html>
                            <head>
                                <meta name="viewport" content="width=device-width" />
                                <link rel="stylesheet" href="styles.css">
                                <link rel="stylesheet" href="https://fonts.googleapis.com/css?family=Source+Sans+Pro" type="text/css">
                            </head>
                        
                            <style>
                                ${style ?: ""}
                            </style>
                        
                            <body>
                                ${body ?: ""}
                            </body>
                            
                             <script>
                                ${script ?: ""}
                            </script>
                        </html>

                        """.trimIndent(), null, null, null)
            }
        }
    }

}
