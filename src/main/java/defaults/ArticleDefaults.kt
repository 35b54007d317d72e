@file:JvmName("ArticleDefaults")

package defaults

import ag.BlogArticle

/**
 * Stands for "no article" in a news row that has none yet: no sender, title or text.
 */
fun emptyArticle(): BlogArticle = BlogArticle(id = "", senderId = "", appId = "", title = null, content = null, translations = null)
