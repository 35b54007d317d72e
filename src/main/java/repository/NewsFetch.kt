package repository

import com.quaranix.messenger.android.feature.home.news.FeedItem
import wf.NewsRepository

/**
 * Loads one page of news from the backend: the news of the app appId of senderId when loadPerApp,
 * the user's personal news otherwise.
 */
class NewsFetch(
    private val loadPerApp: Boolean,
    private val newsRepository: NewsRepository,
    private val senderId: String,
    private val appId: String,
    private val pageSize: Int,
    private val page: Int
) : suspend () -> List<FeedItem> {

    override suspend fun invoke(): List<FeedItem> =
        if (loadPerApp) {
            newsRepository.loadAppNews(senderId, appId, page, pageSize).onEach { it.appId = appId }
        } else {
            newsRepository.loadNews(page, pageSize)
        }
}
