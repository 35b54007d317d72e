package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import model.Sender

/**
 * The author of an article: a user, or the page or workspace it was written as (typeName).
 */
@Keep
data class AuthorResponse(
    val id: String = "",
    val typeName: String = "",
    val displayName: String = "",
    val displayNameInitials: String = "",
    val color: String? = null,
    val imageUrls: ImageUrls = ImageUrls(null, null),
    val hasBadge: Boolean = false
) {

    /**
     * The author as a sender, so that the navigator opens its profile, page or workspace.
     */
    fun toSender(): Sender {
        val images = HashMap<String, String>()
        imageUrls.avatar?.let { images["avatar"] = it }
        imageUrls.cover?.let { images["cover"] = it }
        return Sender(id, null, 0L, 0L, displayName, displayNameInitials, color, false, images, typeName, false)
    }
}
