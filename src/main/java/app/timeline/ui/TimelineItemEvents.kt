package app.timeline.ui

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.SocialReactionCount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the likes that a like event of a shown item tells, so that its row shows them. Count and
 * reaction totals always come from the event; the user's own like state comes from the event only
 * when the user gave or took back the like, otherwise the stored state is kept.
 */
suspend fun applyLikeUpdate(
    viewModel: TimelineViewModel,
    itemId: String,
    senderId: String,
    likedBySender: Boolean,
    senderReaction: String?,
    count: Int,
    allReactions: List<SocialReactionCount>,
) = withContext(Dispatchers.IO) {
    val stored = viewModel.timelineRepository.getLikeCountResponse(itemId) as LikeCountResponse?
    val ownLike = viewModel.sharedPrefsStorage.currentUserId() == senderId
    viewModel.timelineRepository.updateLikeCountResponse(
        itemId,
        LikeCountResponse(
            count,
            if (ownLike) likedBySender else stored?.likedBySender ?: false,
            if (ownLike) senderReaction else stored?.senderReaction,
            allReactions,
        )
    )
}
