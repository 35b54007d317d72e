package links

import android.webkit.URLUtil

/**
 * Decides which links the app follows itself.
 */
object LinkChecker {

    /**
     * True for web links (http or https), which the app's link handling opens: its own screens
     * for the backend's addresses, a browser for the rest. Other schemes are not followed.
     */
    @JvmStatic
    fun isInternal(url: String): Boolean = URLUtil.isNetworkUrl(url)
}
