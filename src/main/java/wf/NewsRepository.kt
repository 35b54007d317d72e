package wf

import ag.BlogArticle
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.paging.DataSource
import app.links.isBlogViewUrl
import app.links.parseBlogPost
import fe.ErrorCallback
import com.quaranix.messenger.android.feature.home.news.FeedItem
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.repository.Resource
import dao.NewsDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.NewsItem
import pr.NavigationCallback

/**
 * The blog articles ("news") of pages and communities.
 */
class NewsRepository(
    private val apiInterface: CoyoApiInterface,
    private val newsDao: NewsDao
) {

    fun allAppNewsDataSourceFactory(appId: String): DataSource.Factory<Int, FeedItem> =
        newsDao.newsOfFeed(appId)

    fun allPersonalNewsDataSourceFactory(): DataSource.Factory<Int, FeedItem> =
        newsDao.newsOfFeed(FeedItem.PERSONAL_FEED)

    /**
     * Loads a page of articles with fetch and hands them to store.
     */
    suspend fun <T> fetchAndStore(fetch: suspend () -> T, store: suspend (T) -> Unit) {
        store(fetch())
    }

    suspend fun loadNews(page: Int, pageSize: Int): List<FeedItem> = apiInterface.getNews(page, pageSize)

    suspend fun loadAppNews(senderId: String, appId: String, page: Int, pageSize: Int): List<FeedItem> =
        apiInterface.getAppNews(senderId, appId, page, pageSize)

    suspend fun storeNews(items: List<FeedItem>) {
        withContext(Dispatchers.IO) { newsDao.insertAll(items) }
    }

    /** The article with articleId: loading first, then the article or the error that stopped it. */
    fun getArticle(articleId: String, loadPerApp: Boolean): LiveData<Resource<BlogArticle>> = liveData {
        emit(Resource.Loading())
        try {
            emit(Resource.Success(apiInterface.getBlogArticle(articleId, loadPerApp)))
        } catch (e: Exception) {
            emit(Resource.Error(e))
        }
    }

    /** Shares article into the target of targetType and targetId, with media attached when given. */
    suspend fun publishItem(article: BlogArticle, media: String?, targetType: TargetTypeEnum, targetId: String, senderId: String, isCalendar: Boolean) {
        apiInterface.publishBlogArticle(
            article.id,
            mapOf(
                "targetType" to targetType.value,
                "targetId" to targetId,
                "senderId" to senderId,
                "calendar" to isCalendar,
                "media" to media
            )
        )
    }

    /**
     * Opens the article a blog link points to; a link that names no article goes to onError.
     */
    fun openNews(newsUrl: String, onNavigate: NavigationCallback, onError: ErrorCallback) {
        if (!isBlogViewUrl(newsUrl)) {
            onError.onError(IllegalArgumentException("Not a blog article link: $newsUrl"))
            return
        }
        val post = parseBlogPost(newsUrl)
        onNavigate.navigate(NewsItem(post.postId, post.blogId, post.containerId))
    }
}
