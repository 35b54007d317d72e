package app.news

/** What the current user may do with blog articles of the shown app. */
data class PermissionState(val canPublishBlogArticles: Boolean, val canEditBlogArticles: Boolean)
