package strings

import android.net.Uri

/**
 * The host of this url, e.g. "plugins.example.com" for "https://plugins.example.com/app?x=1"; null
 * when it has none.
 */
fun String.extractHost(): String? = Uri.parse(this).host
