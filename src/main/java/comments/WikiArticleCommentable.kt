package comments

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.data.Comment
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

/**
 * A wiki article to comment on. None of its comments are loaded yet, and the article does not
 * say how many it has, so loading more is always allowed. Equal for the same id.
 */
fun WikiArticle.asCommentable(): Commentable = WikiArticleCommentable(id)

private data class WikiArticleCommentable(override val id: String) : Commentable {
    override val targetType: TargetTypeEnum? = TargetTypeEnum.WIKI_ARTICLE
    override val topLevelComments: List<Comment> = emptyList()
    override val replyComments: List<Comment> = emptyList()
    override val hasMoreComments: Boolean = true
}
