package model

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.RelevantShareResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.persistence.data.TimelineData

/**
 * A timeline item as the timeline lists show it.
 */
data class TimelineItem(
    @JvmField val id: String = "",
    @JvmField val type: TimelineItemType = TimelineItemType.POST,
    @JvmField val data: TimelineData? = null,
    @JvmField val relevantShare: RelevantShareResponse? = null,
    /** When the item was created, in epoch milliseconds. */
    @JvmField val created: Long = 0L,
    /** Whether the text is in another language than the user reads, so a translation is offered. */
    @JvmField val isTranslatable: Boolean = false,
    /** Whether the user reported the item already; null when unknown. */
    @JvmField val reported: Boolean? = null,
    /** What the user may do with the item; null when the backend did not say. */
    @JvmField val permissions: PermissionsResponse? = null,
    /** Who posted the item. */
    @JvmField val author: SenderItemResponse? = null,
    /** How many liked or reacted to the item, and how. */
    @JvmField val likes: LikeCountResponse? = null,
    /** Whether likes and comments are switched off for the item; null when the backend did not say. */
    @JvmField val interactionsDisabled: Boolean? = null,
    /** The token that following the item's changes over the websocket names; null when the backend gave none. */
    val commentSubscriptionToken: String? = null,
) {
    /** The item whose changes a subscription follows: this one. */
    val realTargetId: String
        get() = id
}
