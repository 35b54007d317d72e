package app.links

import android.net.Uri
import app.realtime.PreviewManager
import storage.SharedPrefsStorage

class PreviewUrlBuilder(
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val previewManager: PreviewManager
) {

    /* Creates a preview URL for the given url, optionally with a supported format for the
    * given content type.
    * Note that this URL is not authorized - you will need to send some kind of authentication. */
    fun buildPreviewUri(
        url: String?,
        allowedTypes: String? = null,
        type: String? = "L"
    ): String {
        // Stays empty when no allowed types are given or none is supported, and then the format
        // parameter is left out.
        var format = ""
        if (allowedTypes != null) {
            format = previewManager.getSupportedFormats(allowedTypes)
                .find { isSupportedFormat(it) } ?: ""
        }
        val host = sharedPrefsStorage.domain
        val theUrl = if (url?.startsWith("/") == true
                || url.isNullOrBlank()) {
            "https://${host}${url.orEmpty()}"
        } else {
            url
        }
        return Uri.parse(theUrl).buildUpon().let {
            // A null type leaves out the type parameter.
            if (type != null) it.appendQueryParameter("type", type) else it
        }.let {
            if (format.isNotBlank()) it.appendQueryParameter("format", format) else it
        }.build().toString()
    }

    /**
     * Whether the app can show a preview in format as an image.
     */
    private fun isSupportedFormat(format: String): Boolean =
        format.lowercase() in setOf("jpg", "jpeg", "png", "webp", "gif")
}
