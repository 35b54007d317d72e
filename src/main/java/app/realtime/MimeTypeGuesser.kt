package app.realtime

import android.webkit.MimeTypeMap
import javax.inject.Inject

/**
 * Tells a file's MIME type from the extension its URL ends in.
 */
class MimeTypeGuesser @Inject constructor() {

    /** Null when the URL has no extension the platform knows. */
    fun guess(url: String): String? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension.isNullOrEmpty()) return null
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
    }
}
