package comments

import ag.BlogArticle
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.data.Comment

/**
 * A blog article to comment on. None of its comments are loaded yet, and the article does not
 * say how many it has, so loading more is always allowed. Equal for the same id.
 */
fun BlogArticle.asCommentable(): Commentable = BlogArticleCommentable(id)

private data class BlogArticleCommentable(override val id: String) : Commentable {
    override val targetType: TargetTypeEnum? = TargetTypeEnum.BLOG_ARTICLE
    override val topLevelComments: List<Comment> = emptyList()
    override val replyComments: List<Comment> = emptyList()
    override val hasMoreComments: Boolean = true
}
