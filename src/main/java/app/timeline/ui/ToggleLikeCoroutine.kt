/*
 * Applies the current user's reaction to a timeline entry. It uses the reactions repository when
 * reactions are enabled and otherwise switches a plain like on or off.
 */
package app.timeline.ui

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import app.model.TimelineItemEntry

suspend fun TimelineViewModel.toggleLikeCoroutine(
    post: TimelineItemEntry,
    reactionType: String,
) {
    // The reaction path passes the previous senderReaction along with the new type and target to
    // the repository. Nothing here catches failures, so they reach the caller.
    if (featureManager.isReactionsEnabled()) {
        val item = post.item
        val senderReaction = item.likeCount?.senderReaction
        val targetType = item.targetType
        val realTargetId = item.realTargetId
        sharedPrefsStorage.currentUserId()
        socialReactionsRepository.setReaction(
            senderReaction,
            reactionType,
            targetType,
            realTargetId,
        )
    } else {
        try {
            with(post.item) {
                // A likedBySender of false, or a null likeCount, counts as not liked, so the entry
                // is liked and the reaction tracked. Only true leads to unlike.
                if (likeCount?.likedBySender == true) {
                    likesRepository.unlike(
                        targetType,
                        realTargetId,
                        sharedPrefsStorage.currentUserId(),
                    )
                } else {
                    mixpanelManager.trackReaction(
                        id, targetType.value, reactionType
                    )
                    likesRepository.like(
                        targetType,
                        realTargetId,
                        sharedPrefsStorage.currentUserId(),
                    )
                }
            }
        } catch (e: Exception) {
            // Failures on the like path go to the view model's error handler instead of the
            // caller.
            viewModelErrorHandler.handleError(e)
        }
    }
}
