package social

import app.news.CommentListItem
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

/**
 * Gives (like) or takes back the sender's reaction to the comment of commentItem; the answer holds
 * the comment's counts as the backend keeps them.
 */
suspend fun SocialReactionsRepository.toggleReaction(
    commentItem: CommentListItem,
    reaction: String?,
    targetType: TargetTypeEnum,
    targetId: String,
    senderId: String,
    like: Boolean
): LikeCountResponse {
    val count = commentItem.comment.likeCountResponse?.count ?: 0
    return updateReaction(targetType, targetId, senderId, like, reaction, if (like) count + 1 else maxOf(count - 1, 0), reactions)
}
