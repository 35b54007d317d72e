package repository

import com.quaranix.messenger.android.feature.home.news.FeedItem
import wf.NewsRepository

/**
 * Stores a page of news that NewsFetch loaded, under the feed it was loaded for. The articles of
 * one app all come from its sender, so the backend leaves out the sender there and it is filled in
 * from senderName and senderAvatar.
 */
class NewsRemoteFetch(
    private val newsRepository: NewsRepository,
    private val loadPerApp: Boolean,
    private val senderName: String,
    private val senderAvatar: String
) : suspend (List<FeedItem>) -> Unit {

    override suspend fun invoke(items: List<FeedItem>) {
        items.forEach { item ->
            if (loadPerApp) {
                item.feed = item.appId.orEmpty()
                if (item.senderName == null) item.senderName = senderName
                if (item.senderAvatar == null) item.senderAvatar = senderAvatar
            } else {
                item.feed = FeedItem.PERSONAL_FEED
            }
        }
        newsRepository.storeNews(items)
    }
}
