package com.quaranix.messenger.android.io.persistence.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse;
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse;
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

import converter.Converters;

/**
 * A comment on a timeline item, blog article, wiki article or file, or a reply to another comment
 * (parentId set). Its author is stored in the sender table under senderId.
 */
@Entity(tableName = "comment", primaryKeys = {"id"})
@TypeConverters(Converters.class)
public final class Comment {
    @NonNull
    public final String id;

    public final String targetId;

    /**
     * Stored under the constant's name, which countByTarget binds and findById parses.
     */
    @ColumnInfo(name = "targetTypeName")
    public final TargetTypeEnum targetType;

    public final String senderId;

    public final long created;

    public final long modified;

    public final String message;

    public final Boolean edited;

    public final boolean removed;

    public final Boolean isReported;

    public final PermissionsResponse permissions;

    public final Integer subCommentCount;

    public final LikeCountResponse likeCountResponse;

    public final String subscriptionToken;

    public final String parentId;

    public final boolean subscribedForNotifications;

    public final String translatedMessage;

    public final boolean isTranslationDisplayed;

    public final boolean isTranslatable;

    public Comment(@NonNull String id, String targetId, TargetTypeEnum targetType, String senderId, long created,
                   long modified, String message, Boolean edited, boolean removed, Boolean isReported,
                   PermissionsResponse permissions, Integer subCommentCount, LikeCountResponse likeCountResponse,
                   String subscriptionToken, String parentId, boolean subscribedForNotifications,
                   String translatedMessage, boolean isTranslationDisplayed, boolean isTranslatable) {
        this.id = id;
        this.targetId = targetId;
        this.targetType = targetType;
        this.senderId = senderId;
        this.created = created;
        this.modified = modified;
        this.message = message;
        this.edited = edited;
        this.removed = removed;
        this.isReported = isReported;
        this.permissions = permissions;
        this.subCommentCount = subCommentCount;
        this.likeCountResponse = likeCountResponse;
        this.subscriptionToken = subscriptionToken;
        this.parentId = parentId;
        this.subscribedForNotifications = subscribedForNotifications;
        this.translatedMessage = translatedMessage;
        this.isTranslationDisplayed = isTranslationDisplayed;
        this.isTranslatable = isTranslatable;
    }
}
