/*
 * Writes a fresh like-count snapshot for one target back to the comment repository. The liked flag
 * and reaction come from the stored record, but when the current user is the sender the passed-in
 * values replace them. The count and per-reaction totals are always the incoming ones.
 */
package app.comments

import app.logging.Logger
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.SocialReactionCount

class LikeCountRefresh(
    private val repository: CommentViewModel,
    private val targetId: String,
    private val senderId: String,
    private val fallbackLiked: Boolean,
    private val fallbackReaction: String?,
    private val count: Int,
    private val allReactionsByCount: List<SocialReactionCount>
) {
    suspend fun run() {
        val item = repository.commentRepository.getLikeCount(targetId)
        // With no stored record, liked falls back to false and the reaction to null.
        var liked = item?.likedBySender ?: false
        if (repository.session.currentUserId() == senderId) {
            liked = fallbackLiked
        }
        var reaction = item?.senderReaction
        if (repository.session.currentUserId() == senderId) {
            reaction = fallbackReaction
        }

        val response = LikeCountResponse(count, liked, reaction, allReactionsByCount)
        Logger.log("Latest comment like count vm2: $response")
        repository.commentRepository.updateLikeCount(targetId, response)
    }
}
