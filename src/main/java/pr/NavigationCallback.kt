package pr

import news.NewsItem

/**
 * Opens the blog article a link or notification points to.
 */
fun interface NavigationCallback {
    fun navigate(news: NewsItem)
}
