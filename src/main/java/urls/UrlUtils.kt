package urls

import android.net.Uri

object UrlUtils {

    /**
     * True when both urls name the same host, ignoring case; a url without a host never matches.
     */
    @JvmStatic
    fun isSameHost(url: String, otherUrl: String): Boolean {
        val host = Uri.parse(url).host ?: return false
        return host.equals(Uri.parse(otherUrl).host, ignoreCase = true)
    }

    /**
     * A url with a scheme is kept; a relative one is resolved against the backend host.
     */
    @JvmStatic
    fun resolveUrl(url: String, host: String): String = toAbsoluteUrl(url, "https://$host/")

    /**
     * A url typed without a scheme ("www.example.org/page") gets https.
     */
    @JvmStatic
    fun normalizeUrl(url: String): String = if (Uri.parse(url).scheme != null) url else "https://$url"
}

/**
 * A url with a scheme is kept; a relative one ("/pages/news" or "pages/news") is resolved against
 * baseUrl ("https://host/").
 */
fun toAbsoluteUrl(url: String, baseUrl: String): String {
    if (Uri.parse(url).scheme != null) return url
    return baseUrl.trimEnd('/') + "/" + url.trimStart('/')
}
