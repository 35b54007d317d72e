package com.quaranix.messenger.android.feature.home.timeline.details

import ag.TimelineItemWrapper
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.comment.TimelineRepository
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.SharedEventResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.model.send.ReactionRequest
import dao.TimelineQueryCallable
import entity.TimelineItem
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import social.SocialReactionsRepository

/**
 * The id the backend addresses the item by.
 */
val TimelineItem.slug: String
  get() = id

val TimelineItem.authorSlug: String?
  get() = author?.id

val TimelineItem.contentText: String?
  get() = data?.text

val TimelineItem.type: TimelineItemType
  get() = itemType

val TimelineItem.likeCount: LikeCountResponse?
  get() = likeCountResponse

/**
 * Whether the signed-in user gets notified of the item's comments.
 */
val TimelineItem.isSubscribed: Boolean
  get() = subscribedForNotifications

val TimelineItem.bookmarked: Boolean
  get() = savedBookmark

/**
 * Reported by so many users that it is hidden until a moderator looks at it.
 */
val TimelineItem.hidden: Boolean?
  get() = reportThresholdExceeded

val TimelineItem.sharedEvent: SharedEventResponse?
  get() = data?.sharedEvent

/**
 * The stored item with this id, again on every change of the timeline table. Sticky: once the
 * item was read, a later read that finds no row emits nothing, so the item last shown stays.
 */
fun TimelineRepository.getTimelineItemStickyFlow(timelineItemId: String): Flow<TimelineItemWrapper> =
  CoroutinesRoom.createFlow(database, false, arrayOf("timelineItems"), Callable {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM timelineItems WHERE id = ?", 1)
    query.bindString(1, timelineItemId)
    TimelineQueryCallable(timelineItemDao, query, 0).call() as TimelineItem?
  }).filterNotNull().map { TimelineItemWrapper(it) }

/**
 * The likes of the item with this id (or of the article it stands for), again on every change of
 * the timeline table; null while no row has them.
 */
fun TimelineRepository.getPinnedItemsFlow(timelineItemId: String): Flow<LikeCountResponse?> =
  CoroutinesRoom.createFlow(database, false, arrayOf("timelineItems"), Callable {
    val query = RoomSQLiteQuery.acquire("SELECT likeCountResponse FROM timelineItems WHERE id = ? OR articleId=?", 2)
    query.bindString(1, timelineItemId)
    query.bindString(2, timelineItemId)
    TimelineQueryCallable(timelineItemDao, query, 3).call() as LikeCountResponse?
  })

/**
 * The stored item with this id, or null when there is none.
 */
suspend fun TimelineRepository.getTimelineItem(timelineItemId: String): TimelineItem? =
  getTimelineItemById(timelineItemId) as TimelineItem?

/**
 * Stores the item as the backend sent it. What the app added to a stored copy stays: the timeline
 * it belongs to and its place there, bookmark, confirmation, story target and translatability.
 */
suspend fun TimelineRepository.storeTimelineItem(response: TimelineItemResponse) {
  val item = response.toTimelineItem()
  getTimelineItem(item.id)?.let { stored ->
    item.internalId = stored.internalId
    item.timelineSenderId = stored.timelineSenderId
    item.savedBookmark = stored.savedBookmark
    item.bookMarkId = stored.bookMarkId
    item.isPostConfirmed = stored.isPostConfirmed
    item.storyTarget = stored.storyTarget
    item.isTranslatable = stored.isTranslatable
  }
  insertTimelineItem(item)
}

/**
 * Likes the target of the item timelineItemId as the sender; likeId names the reaction, null for
 * a plain like. The answer holds the target's likes afterwards.
 */
suspend fun SocialReactionsRepository.reactToItem(
  targetType: TargetTypeEnum,
  timelineItemId: String,
  senderId: String,
  targetId: String,
  likeId: String?
): LikeCountResponse = apiInterface.addReaction(targetType.value, targetId, ReactionRequest(senderId, likeId))

/**
 * Takes the sender's like of the target of the item timelineItemId back, whichever reaction
 * likeId it was.
 */
suspend fun SocialReactionsRepository.removeReaction(
  targetType: TargetTypeEnum,
  timelineItemId: String,
  senderId: String,
  targetId: String,
  likeId: String?
): LikeCountResponse = apiInterface.removeReaction(targetType.value, targetId, senderId)
