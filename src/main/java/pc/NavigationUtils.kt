package pc

import navigation.Navigator
import news.NewsItem

/**
 * Screen openings that several callers share.
 */
object NavigationUtils {

    /**
     * Opens the blog article news. With showReplies true the replies to comment commentId open
     * on top of it, so a notification about a reply lands on the reply.
     */
    fun openNews(navigator: Navigator, news: NewsItem, showReplies: Boolean?, commentId: String?) {
        navigator.openBlogArticle(news.id)
        if (showReplies == true && commentId != null) {
            navigator.openReplies(commentId, false, true)
        }
    }

    /**
     * Opens the comment commentId with its replies, as when a notification about it was tapped;
     * without a comment there is nothing to open.
     */
    fun openComments(navigator: Navigator, commentId: String?, locked: Boolean, commentsEnabled: Boolean) {
        if (commentId != null) {
            navigator.openReplies(commentId, locked, commentsEnabled)
        }
    }
}
