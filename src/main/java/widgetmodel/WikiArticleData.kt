package widgetmodel

import com.quaranix.messenger.android.io.persistence.data.WikiArticle

/** The latest articles of a wiki widget. */
data class WikiArticleData(val wikiArticles: List<WikiArticle>) : WidgetData()
