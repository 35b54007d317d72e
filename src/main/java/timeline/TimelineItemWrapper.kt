package timeline

import entity.TimelineItem

/**
 * A timeline item as the details screen renders it, with what the signed-in user has done with it.
 */
data class TimelineItemWrapper(
    val timelineItem: TimelineItem,
    val socialState: SocialState
) {

    companion object {

        fun of(timelineItem: TimelineItem) = TimelineItemWrapper(
            timelineItem,
            SocialState(
                liked = timelineItem.likeCountResponse?.likedBySender == true,
                subscribed = timelineItem.subscribedForNotifications
            )
        )
    }
}
