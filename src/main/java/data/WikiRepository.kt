package data

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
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

    /**
     * The other articles of the app, in the backend's order or, with byTitle, sorted by title.
     */
    fun loadArticles(appId: String, senderId: String, excludedId: String, byTitle: Boolean): LiveData<List<WikiArticle>> =
        liveData {
            val others = articles(senderId, appId).filter { it.id != excludedId }
            emit(if (byTitle) others.sortedBy { it.title.orEmpty() } else others)
        }
}
