/*
 * Serves files like a normal FileProvider, except when the file-name lookup yields only a generic
 * binary type. In that case it reads the file's leading bytes with Glide's header parser and
 * reports an image MIME type for JPEG, PNG, WebP or GIF.
 */
package com.quaranix.messenger.android.feature

import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import java.io.FileInputStream

private const val JPG = "jpg"

private const val PNG = "png"

private const val WEBP = "webp"

private const val GIF = "gif"

/**
 * A [FileProvider] which checks the magic bytes of a file to get its MIME type.
 */
class ImageTypeFileProvider : FileProvider() {

    val imageTypeParser = DefaultImageHeaderParser()

    /**
     * Returns the MIME type detected from the image header when the default type is
     * "application/octet-stream", otherwise the default type.
     *
     * @param uri
     */
    override fun getType(uri: Uri): String? {
        val defaultType = super.getType(uri)
        // TextUtils.equals handles null, so a null default type is returned unchanged without
        // reading the file.
        if (!TextUtils.equals(defaultType, "application/octet-stream")) {
            return defaultType
        }
        try {
            val openFile = openFile(uri, "r")
            openFile?.use {
                FileInputStream(openFile.fileDescriptor).use { inputStream ->
                    val ext: String? =
                        when (imageTypeParser.getType(inputStream)) {
                            ImageHeaderParser.ImageType.JPEG -> JPG
                            // Variants with alpha map to the same extension as their plain forms.
                            ImageHeaderParser.ImageType.PNG, ImageHeaderParser.ImageType.PNG_A -> PNG
                            ImageHeaderParser.ImageType.WEBP, ImageHeaderParser.ImageType.WEBP_A -> WEBP
                            ImageHeaderParser.ImageType.GIF -> GIF
                            else -> null
                        }
                    if (ext == null) {
                        return defaultType
                    }
                    // Can still return null if the platform MIME map has no entry for the
                    // extension.
                    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
                }
            }
            return defaultType
        } catch (e: Exception) {
            e.printStackTrace()
            return defaultType
        }
    }
}
