package comments

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.data.Comment

/**
 * A comment to reply to: its replies are the comments written on it. None are loaded yet, so
 * loading more is always allowed. Equal for the same id.
 */
data class CommentCommentable(override val id: String) : Commentable {
    override val targetType: TargetTypeEnum? = TargetTypeEnum.COMMENT
    override val topLevelComments: List<Comment> = emptyList()
    override val replyComments: List<Comment> = emptyList()
    override val hasMoreComments: Boolean = true
}
