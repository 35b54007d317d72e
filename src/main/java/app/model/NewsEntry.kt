package app.model

import app.data.NewsItem

/**
 * The article a news timeline entry opens.
 */
data class NewsEntry(val article: NewsItem)
