package entities

/**
 * The blog or wiki article to open, with the group (page or community) it belongs to when known.
 */
data class ArticleDetails(
    val id: String,
    val groupId: String?,
    val groupName: String?
)
