package app.links

import android.content.Context
import com.quaranix.bocconnect.engage.android.R
import storage.SharedPrefsStorage
import java.net.URL

class UrlResolver(
    private val context: Context,
    private val sharedPrefsStorage: SharedPrefsStorage
) {

    /**
     * When url argument is internal link, a resolved url (which can later be opened with WebView)
     * will be returned instead. When argument is already a valid (external) url, argument itself
     * will be returned.
     */
    fun resolveUrl(url: String): String? {
        // A string that URL cannot parse, such as a relative link, lands in the catch and counts
        // as internal.
        val isExternalUrl = try {
            URL(url).host != sharedPrefsStorage.domain
        } catch (e: Exception) {
            false
        }

        return if (isExternalUrl) {
            url
        } else {
            // relative links and urls on the own domain are internal links, we map them to an
            // accessible resolved url for the WebView
            var link = url
            if (url.startsWith("http")) {
                link = "https?://".toRegex().replaceFirst(url, "")
                val pathStart = link.indexOf("/")
                link = if (pathStart >= 0) link.replaceRange(0, pathStart, "") else ""
            }
            if (!link.startsWith("/")) {
                link = "/$link"
            }
            val baseUrl =
                context.getString(R.string.base_url, sharedPrefsStorage.domain, link)
            val apiContext = sharedPrefsStorage.apiContext
            // The stored API context decides which of the two path segments the resolved URL uses.
            if ("/$apiContext/" == "/web/") {
                baseUrl.replace("/api/", "/web/")
            } else {
                baseUrl.replace("/web/", "/api/")
            }
        }
    }
}
