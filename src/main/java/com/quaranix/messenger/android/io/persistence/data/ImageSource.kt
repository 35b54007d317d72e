package com.quaranix.messenger.android.io.persistence.data

import java.io.Serializable

/**
 * A photo the viewer shows: a remote url or a local file, its MIME type, and where a preview of it
 * can be had. loaded turns true once the photo is on screen.
 */
data class ImageSource(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val url: String? = null,
    @JvmField val filePath: String? = null,
    @JvmField val timestamp: Long? = null,
    @JvmField val type: String? = null,
    @JvmField val fileId: String? = null,
    @JvmField var loaded: Boolean = false,
    @JvmField val senderId: String? = null,
    @JvmField val fullNamingImage: String? = null
) : Serializable {

    @JvmField
    val mimeType: String? = type
}
