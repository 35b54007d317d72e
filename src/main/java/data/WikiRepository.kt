package data

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

/**
 * The articles of wiki apps and their revisions, from the backend.
 */
class WikiRepository(private val api: CoyoApiInterface) {

    suspend fun articles(senderId: String, appId: String): List<WikiArticle> =
        api.getWikiArticles(senderId, appId)

    suspend fun article(senderId: String, appId: String, articleId: String): WikiArticle =
        api.getWikiArticle(senderId, appId, articleId)

    suspend fun revisions(senderId: String, appId: String, articleId: String): List<WikiArticle> =
        api.getWikiArticleRevisions(senderId, appId, articleId)
}
