package widgetmodel

/**
 * One article of a blog widget: imageUrl is its teaser image, publishDate its publication in epoch
 * milliseconds.
 */
data class BlogPost(
    val id: String,
    val senderId: String,
    val title: String?,
    val imageUrl: String?,
    val publishDate: Long?
)
