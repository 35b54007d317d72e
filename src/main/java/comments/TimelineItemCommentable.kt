package comments

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.data.Comment
import entity.TimelineItem

/**
 * A timeline item to comment on. None of its comments are loaded yet; more can be loaded when it
 * has any. Equal for the same id and count, so showing the same item again reloads nothing.
 */
fun TimelineItem.asCommentable(): Commentable = TimelineItemCommentable(id, (commentCount ?: 0) > 0)

private data class TimelineItemCommentable(
    override val id: String,
    override val hasMoreComments: Boolean
) : Commentable {
    override val targetType: TargetTypeEnum? = TargetTypeEnum.TIMELINE_ITEM
    override val topLevelComments: List<Comment> = emptyList()
    override val replyComments: List<Comment> = emptyList()
}
