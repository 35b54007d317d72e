package web

import android.webkit.MimeTypeMap

/**
 * Tells the links to files (documents, images, archives ...) from links to pages, by the file
 * extension of the url's path.
 */
class DownloadUrlChecker {

    fun isType(url: String): Boolean {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension.isNullOrEmpty()) return false
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase()) ?: return false
        return mimeType != "text/html" && mimeType != "application/xhtml+xml"
    }
}
