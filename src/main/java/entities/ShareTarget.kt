package entities

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.model.receive.ImageUrls

/**
 * Where a post is shared to: a user or a page picked in the share sheet, as the backend's recipient
 * search answers it. Pages carry 0 for both timestamps.
 */
@Keep
data class ShareTarget(
    val id: String,
    val name: String,
    val createdAt: Long,
    val updatedAt: Long,
    val subtitle: String?,
    val type: String?,
    val description: String?,
    val isPublic: Boolean,
    val imageUrls: ImageUrls?,
    val externalId: String?,
    val isVerified: Boolean
)
