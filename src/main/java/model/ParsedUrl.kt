package model

/**
 * The ids a blog post URL carries: the post, its blog app and the page or community holding it.
 */
data class ParsedUrl(
    val postId: String,
    val blogId: String,
    val containerId: String
) {
    companion object {
        @JvmStatic
        fun empty() = ParsedUrl("", "", "")
    }
}
