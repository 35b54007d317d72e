package com.quaranix.messenger.android.feature.home.timeline.details

import ag.TimelineItemWrapper
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.comment.TimelineRepository
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.AttachmentType
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.SharedEventResponse
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.persistence.data.TimelineData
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
 * Reported by so many users that its details show only the reported banner.
 */
val TimelineItem.isReported: Boolean?
  get() = reportThresholdExceeded

val TimelineItem.timelineData: TimelineData?
  get() = data

val TimelineItem.sender: SenderItemResponse?
  get() = author

/**
 * The handles of the users a praise item praises.
 */
val TimelineItem.praisers: List<String>?
  get() = praisedSenders

/**
 * An item kept at the top of the timeline until its expiry is sponsored content.
 */
val TimelineItem.isSponsored: Boolean
  get() = stickyExpiry != null

val TimelineItem.expiry: Long?
  get() = stickyExpiry

/**
 * The stored item keeps no pinned or sticky previews of its own; the details list only its files.
 */
val TimelineItem.pinned: List<Comparable<Any?>>?
  get() = null

val TimelineItem.sticky: List<Comparable<Any?>>?
  get() = null

fun Attachment.isImage(): Boolean = type == AttachmentType.IMAGE

/**
 * Whether the app shows the file itself as an image, as it does for the formats its previews come in.
 */
fun Attachment.isSupported(): Boolean =
  fileInfo?.substringAfter('/')?.lowercase() in setOf("jpg", "jpeg", "png", "webp", "gif")

/**
 * Where the backend serves the file.
 */
fun Attachment.imageUrl(): String = filteredContentUri.orEmpty()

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
 * it belongs to and its place there, bookmark, confirmation, story target, translatability, and
 * that the user read it.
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
    if (stored.unread == false) {
      item.unread = false
    }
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
