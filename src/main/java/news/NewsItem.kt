package news

import java.io.Serializable

/**
 * A blog article as a push notification names it: the article's id, the app it was published in
 * and its sender. The article screen loads everything else.
 */
data class NewsItem(
    val id: String,
    val appId: String?,
    val senderId: String?,
) : Serializable
