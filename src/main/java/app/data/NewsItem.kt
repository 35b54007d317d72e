package app.data

/**
 * A news article a timeline item links to, as its link target describes it.
 */
data class NewsItem(
    val title: String,
    val url: String?,
    val author: String?,
    val imageUrl: String? = null,
) {
    companion object {
        /** An article without title or link. */
        @JvmField
        val EMPTY = NewsItem("", null, null)
    }
}
