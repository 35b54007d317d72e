package ag

/**
 * A blog article as the server sends it for the details screen: the text in the author's language
 * and the languages it has been translated into.
 */
data class BlogArticle(
    val id: String,
    val senderId: String,
    val appId: String,
    val title: String?,
    val content: String?,
    val translations: List<Translation>?
) {
    /** One language the article is also available in. */
    data class Translation(val languageKey: String)
}
