package entities

/**
 * A page as the page lists and the share sheet show it.
 */
data class PageItem(
    val id: String,
    val name: String?,
    val subtitle: String?,
    val type: String?,
    val description: String?,
    val imageUrl: String?,
    val previewImageUrl: String?,
    val externalId: String?,
    val isVerified: Boolean
)
