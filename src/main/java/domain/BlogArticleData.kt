package domain

import ag.BlogArticle

/**
 * The article the details screen shows: null while it loads and after loading failed, when error
 * holds the reason.
 */
data class BlogArticleData(val article: BlogArticle?, val isLoading: Boolean, val error: Throwable?)
