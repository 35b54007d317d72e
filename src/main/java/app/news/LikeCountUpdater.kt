/*
 * Merges a like event into the stored like-count record for a timeline item, blog article, wiki
 * article or file. It first reads the current record from the store that matches the target type,
 * then builds a new record and writes it back to that same store. The count and the per-reaction
 * totals are taken from the event. The liked flag and the reaction are taken from the event only
 * when the current user sent it.
 */
package app.news

import com.quaranix.messenger.android.feature.home.news.CommentsViewModel
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.SocialReactionCount
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

suspend fun CoroutineScope.LikeCountUpdater(
    targetType: TargetTypeEnum,
    viewModel: CommentsViewModel,
    itemId: String?,
    senderId: String?,
    likedBySender: Boolean,
    senderReaction: String?,
    count: Int,
    allReactions: List<SocialReactionCount>?
) {
    // Unsupported target types read as null here, so hasLiked then falls back to false and
    // reaction falls back to null.
    val likeCountResponse = when (targetType) {
        TargetTypeEnum.TIMELINE_ITEM -> viewModel.timelineRepository.getLikeCountResponse(itemId)
        TargetTypeEnum.BLOG_ARTICLE -> viewModel.newsDao.getLikeCountResponse(itemId)
        // The wiki repository takes a non-null id, so a null itemId throws for wiki articles, both
        // here and in the write below.
        TargetTypeEnum.WIKI_ARTICLE -> viewModel.wikiAppRepository.getArticleLikeCountResponse(
            itemId!!
        )

        TargetTypeEnum.FILE -> viewModel.fileDetailsDao.getFileLikeCountResponse(itemId)

        else -> {
            null
        }
    }
    // The current user's own like state comes from the event, other users keep the stored state
    val hasLiked = if (viewModel.sharedPrefsStorage.userId == senderId) {
        likedBySender
    } else {
        likeCountResponse?.likedBySender ?: false
    }
    // Same rule as hasLiked. If both userId and senderId are null they compare equal, and the
    // event's values are used.
    val reaction = if (viewModel.sharedPrefsStorage.userId == senderId) {
        senderReaction
    } else {
        likeCountResponse?.senderReaction
    }
    // The count and the reactions list replace the stored ones whoever the sender is. For example,
    // an event from another user with count 7 still sets the count to 7.
    val updatedLikeCountResponse = LikeCountResponse(
        count = count,
        likedBySender = hasLiked,
        senderReaction = reaction,
        allReactionsByCount = allReactions,
    )
    // Writes to the same store chosen for the read. For unsupported types a warning is logged and
    // nothing is saved.
    when (targetType) {
        TargetTypeEnum.TIMELINE_ITEM -> viewModel.timelineRepository.updateLikeCountResponse(
            itemId,
            updatedLikeCountResponse
        )

        TargetTypeEnum.BLOG_ARTICLE -> viewModel.newsDao.updateLikeCountResponse(
            itemId,
            updatedLikeCountResponse
        )

        TargetTypeEnum.WIKI_ARTICLE -> viewModel.wikiAppRepository.updateArticleLikeCountResponse(
            itemId!!,
            updatedLikeCountResponse
        )

        TargetTypeEnum.FILE -> viewModel.fileDetailsDao.updateLikeCountResponse(
            itemId,
            updatedLikeCountResponse
        )

        else -> {
            Timber.w("Unsupported target type")
        }
    }
}
