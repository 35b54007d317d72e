package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.persistence.data.Comment

/**
 * A comment as the backend sends it.
 */
@Keep
data class CommentResponse(
    val id: String,
    val targetId: String? = null,
    val targetType: TargetTypeEnum? = null,
    val author: SenderItemResponse? = null,
    val created: Long = 0L,
    val modified: Long = 0L,
    val message: String? = null,
    val edited: Boolean? = null,
    val reported: Boolean? = null,
    val permissions: PermissionsResponse? = null,
    val subCommentCount: Int? = null,
    val likes: LikeCountResponse? = null,
    val subscriptionToken: String? = null,
    val parentId: String? = null,
    val subscribedForNotifications: Boolean = false,
    val translatable: Boolean = false,
    val attachments: List<AttachmentResponse>? = null
) {

    /**
     * The stored comment. A comment the backend sends is not removed, and its translation is
     * neither fetched nor shown yet.
     */
    fun toComment(): Comment = Comment(
        id,
        targetId,
        targetType,
        author?.id,
        created,
        modified,
        message,
        edited,
        false,
        reported,
        permissions,
        subCommentCount,
        likes,
        subscriptionToken,
        parentId,
        subscribedForNotifications,
        null,
        false,
        translatable
    )
}
