package defaults

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.data.Comment
import comments.Commentable

private object EmptyCommentable : Commentable {
    override val id: String = ""
    override val targetType: TargetTypeEnum? = null
    override val topLevelComments: List<Comment> = emptyList()
    override val replyComments: List<Comment> = emptyList()
    override val hasMoreComments: Boolean = false
}

/**
 * Stands for "nothing to comment on" before a screen has its item.
 */
fun emptyCommentable(): Commentable = EmptyCommentable
