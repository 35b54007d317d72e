package ag

import com.quaranix.messenger.android.io.model.receive.SenderItemResponse

/**
 * A blog article as the server sends it for the details screen: the text in the author's language
 * and the languages it has been translated into, who published it and where (senderType is the
 * sender's kind in the web app's paths, page or community; appIdOrSlug names the blog app), and
 * the address of its spoken version when it has one.
 */
data class BlogArticle(
    @JvmField val id: String,
    val senderId: String,
    val appId: String,
    @JvmField val title: String?,
    val content: String?,
    val translations: List<Translation>?,
    @JvmField val sender: SenderItemResponse? = null,
    val senderType: String? = null,
    val appIdOrSlug: String? = null,
    val audioUrl: String? = null
) {
    /**
     * The article's address in the web app of the network at domain, as the share link gives it.
     */
    fun shareLink(domain: String) = "https://$domain/$senderType/$senderId/apps/blog/$appIdOrSlug/view/$id"

    /** One language the article is also available in. */
    data class Translation(val languageKey: String)
}
