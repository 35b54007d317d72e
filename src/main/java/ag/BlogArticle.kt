package ag

import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthor

/**
 * A blog article as the server sends it for the details screen: the text in the author's language
 * and the languages it has been translated into, who published it and where (senderType is the
 * sender's kind in the web app's paths, page or community; appIdOrSlug names the blog app), and
 * the address of its spoken version when it has one. A news row shows its sender's name, teaser, publishing time
 * (milliseconds since the epoch) and cover image, and the author who first wrote it when it is published again.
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
    val audioUrl: String? = null,
    @JvmField val teaser: String? = null,
    @JvmField val senderName: String? = null,
    @JvmField val publishedAt: Long? = null,
    @JvmField val coverImageUrl: String? = null,
    @JvmField val coverImageRatio: String? = null,
    @JvmField val pageColor: String? = null,
    @JvmField val originalAuthor: NewsOriginalAuthor? = null,
    @JvmField val showOriginalAuthor: Boolean = false
) {
    /**
     * The article's address in the web app of the network at domain, as the share link gives it.
     */
    fun shareLink(domain: String) = "https://$domain/$senderType/$senderId/apps/blog/$appIdOrSlug/view/$id"

    /** One language the article is also available in. */
    data class Translation(val languageKey: String)
}
