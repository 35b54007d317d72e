package widgetmodel

/** The latest articles of a blog widget. */
data class BlogArticleData(val posts: List<BlogPost>) : WidgetData()
