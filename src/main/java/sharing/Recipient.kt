package sharing

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.model.receive.ImageUrls

/**
 * A user an item can be shared with, as the backend's recipient search answers it.
 */
@Keep
data class Recipient(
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
