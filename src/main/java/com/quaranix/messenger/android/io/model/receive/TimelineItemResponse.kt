package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.persistence.data.TimelineData
import entity.TimelineItem

/**
 * One timeline item as the server sends it: content, author and recipient, counts, previews, the
 * signed-in user's permissions and the item's attachments.
 */
@Keep
data class TimelineItemResponse(
    val id: String,
    val itemType: TimelineItemType,
    val author: SenderItemResponse,
    val created: Long,
    val data: TimelineData? = null,
    val recipient: SenderItemResponse? = null,
    val stickyExpiry: Long? = null,
    val restricted: Boolean? = null,
    val unread: Boolean? = null,
    val parentPublic: Boolean? = null,
    val remoteReference: String? = null,
    val reportThresholdExceeded: Boolean? = null,
    val likes: LikeCountResponse? = null,
    val relevantShare: RelevantShareResponse? = null,
    val commentCount: Int? = null,
    val linkPreviews: List<String>? = null,
    val videoPreviews: List<String>? = null,
    val permissions: PermissionsResponse? = null,
    val subscriptionToken: String? = null,
    val articleId: String? = null,
    val subscribedForNotifications: Boolean = false,
    val praisedSenders: List<String>? = null,
    val attachments: List<AttachmentResponse>? = null
) {

    /**
     * The row for this item. The timeline it belongs to, bookmark, confirmation, story target and
     * translatability are not part of the response; the caller fills them in.
     */
    fun toTimelineItem(): TimelineItem = TimelineItem().also {
        it.id = id
        it.data = data
        it.author = author
        it.recipient = recipient
        it.itemType = itemType
        it.created = created
        it.stickyExpiry = stickyExpiry
        it.restricted = restricted
        it.unread = unread
        it.parentPublic = parentPublic
        it.remoteReference = remoteReference
        it.reportThresholdExceeded = reportThresholdExceeded
        it.likeCountResponse = likes
        it.relevantShareResponse = relevantShare
        it.commentCount = commentCount
        it.linkPreviews = linkPreviews
        it.videoPreviews = videoPreviews
        it.permissions = permissions
        it.subscriptionToken = subscriptionToken
        it.articleId = articleId
        it.subscribedForNotifications = subscribedForNotifications
        it.praisedSenders = praisedSenders
    }
}
