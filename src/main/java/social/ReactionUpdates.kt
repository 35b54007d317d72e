package social

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.send.ReactionRequest

/**
 * Tells the backend that the sender gave (selected) or took back its reaction to the item. The
 * screen already shows reactionCount and reactions; the answer holds the item's counts as the
 * backend keeps them.
 */
suspend fun SocialReactionsRepository.updateReaction(
    targetType: TargetTypeEnum,
    itemId: String,
    senderId: String,
    selected: Boolean,
    reactionType: String?,
    reactionCount: Int,
    reactions: List<String>?
): LikeCountResponse =
    if (selected) {
        apiInterface.addReaction(targetType.value, itemId, ReactionRequest(senderId, reactionType))
    } else {
        apiInterface.removeReaction(targetType.value, itemId, senderId)
    }
