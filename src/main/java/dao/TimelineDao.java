package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaranix.messenger.android.io.model.receive.TimelineItemType;

import converter.Converters;

import entity.TimelineItem;

import java.util.List;

/**
 * Access to the timelineItems table. The statements are shared and bound by the callers
 * (TimelineRepository, TimelineWriteCallable); the parameters of each are listed beside it.
 */
public final class TimelineDao {
    public final RoomDatabase database;

    public final Converters converters = new Converters();

    private final EntityInsertionAdapter<TimelineItem> insertionAdapter;

    /** 1: item id. */
    public final SharedSQLiteStatement deleteItemStatement;

    /** 1: subscribed (1 or 0), 2: item id. */
    public final SharedSQLiteStatement updateSubscribedStatement;

    /** 1: timeline sender id. */
    public final SharedSQLiteStatement deleteBySenderIdStatement;

    /** 1: comment count, 2: item id. */
    public final SharedSQLiteStatement updateCommentCountStatement;

    /** 1: bookmark id, null when the bookmark was removed, 2: item id. */
    public final SharedSQLiteStatement updateBookmarkIdStatement;

    /** 1: unread (1 or 0), 2: item id. */
    public final SharedSQLiteStatement markAsReadStatement;

    /** 1: likes as JSON, 2: item id, 3: article id. */
    public final SharedSQLiteStatement updateLikeCountStatement;

    /** 1: permissions as JSON, 2: data as JSON, 3: item id. */
    public final SharedSQLiteStatement updatePermissionsStatement;

    /** 1: data as JSON, 2: item id. */
    public final SharedSQLiteStatement updateDataStatement;

    public TimelineDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TimelineItem>(database) {
            @NonNull
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `timelineItems` (`internalId`,`id`,`data`,`timelineSenderId`,`author`,`recipient`,`itemType`,`created`,`stickyExpiry`,`restricted`,`unread`,`parentPublic`,`remoteReference`,`reportThresholdExceeded`,`likeCountResponse`,`relevantShareResponse`,`commentCount`,`linkPreviews`,`videoPreviews`,`permissions`,`subscriptionToken`,`articleId`,`savedBookmark`,`bookMarkId`,`isPostConfirmed`,`storyTarget`,`subscribedForNotifications`,`isTranslatable`,`praisedSenders`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, TimelineItem item) {
                bindLong(statement, 1, item.internalId == null ? null : item.internalId.longValue());
                bindString(statement, 2, item.id);
                bindString(statement, 3, converters.timelineDataToString(item.data));
                bindString(statement, 4, item.timelineSenderId);
                bindString(statement, 5, converters.senderItemResponseToString(item.author));
                bindString(statement, 6, converters.senderItemResponseToString(item.recipient));
                statement.bindString(7, item.itemType.name());
                statement.bindLong(8, item.created);
                bindLong(statement, 9, item.stickyExpiry);
                bindFlag(statement, 10, item.restricted);
                bindFlag(statement, 11, item.unread);
                bindFlag(statement, 12, item.parentPublic);
                bindString(statement, 13, item.remoteReference);
                bindFlag(statement, 14, item.reportThresholdExceeded);
                bindString(statement, 15, converters.likeCountToString(item.likeCountResponse));
                bindString(statement, 16, converters.relevantShareToString(item.relevantShareResponse));
                bindLong(statement, 17, item.commentCount == null ? null : item.commentCount.longValue());
                bindString(statement, 18, converters.stringListToString(item.linkPreviews));
                bindString(statement, 19, converters.stringListToString(item.videoPreviews));
                bindString(statement, 20, converters.permissionsToString(item.permissions));
                bindString(statement, 21, item.subscriptionToken);
                bindString(statement, 22, item.articleId);
                statement.bindLong(23, item.savedBookmark ? 1 : 0);
                bindString(statement, 24, item.bookMarkId);
                statement.bindLong(25, item.isPostConfirmed ? 1 : 0);
                bindString(statement, 26, converters.storyTargetToString(item.storyTarget));
                statement.bindLong(27, item.subscribedForNotifications ? 1 : 0);
                statement.bindLong(28, item.isTranslatable ? 1 : 0);
                bindString(statement, 29, converters.stringListToString(item.praisedSenders));
            }
        };
        this.deleteItemStatement = statement(database, "DELETE FROM timelineItems WHERE id = ?");
        this.updateSubscribedStatement = statement(database, "UPDATE timelineItems SET subscribedForNotifications = ? WHERE id = ?");
        this.deleteBySenderIdStatement = statement(database, "DELETE FROM timelineItems WHERE timelineSenderId = ?");
        this.updateCommentCountStatement = statement(database, "UPDATE timelineItems SET commentCount = ? WHERE id = ?");
        this.updateBookmarkIdStatement = statement(database, "UPDATE timelineItems SET bookMarkId = ?1, savedBookmark = ?1 IS NOT NULL WHERE id = ?2");
        this.markAsReadStatement = statement(database, "UPDATE timelineItems SET unread = ? WHERE id = ?");
        this.updateLikeCountStatement = statement(database, "UPDATE timelineItems SET likeCountResponse = ? WHERE id = ? OR articleId = ?");
        this.updatePermissionsStatement = statement(database, "UPDATE timelineItems SET permissions = ?, data = ? WHERE id = ?");
        this.updateDataStatement = statement(database, "UPDATE timelineItems SET data = ? WHERE id = ?");
    }

    public void insert(TimelineItem item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void insertAll(List<TimelineItem> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The row under the cursor's current position. The cursor must hold every column of the table.
     */
    public TimelineItem readItem(Cursor cursor) {
        TimelineItem item = new TimelineItem();
        int internalId = CursorUtil.getColumnIndexOrThrow(cursor, "internalId");
        item.internalId = cursor.isNull(internalId) ? null : cursor.getInt(internalId);
        item.id = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
        item.data = converters.toTimelineData(string(cursor, "data"));
        item.timelineSenderId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "timelineSenderId"));
        item.author = converters.toSenderItemResponse(string(cursor, "author"));
        item.recipient = converters.toSenderItemResponse(string(cursor, "recipient"));
        item.itemType = TimelineItemType.valueOf(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "itemType")));
        item.created = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "created"));
        int stickyExpiry = CursorUtil.getColumnIndexOrThrow(cursor, "stickyExpiry");
        item.stickyExpiry = cursor.isNull(stickyExpiry) ? null : cursor.getLong(stickyExpiry);
        item.restricted = flag(cursor, "restricted");
        item.unread = flag(cursor, "unread");
        item.parentPublic = flag(cursor, "parentPublic");
        item.remoteReference = string(cursor, "remoteReference");
        item.reportThresholdExceeded = flag(cursor, "reportThresholdExceeded");
        item.likeCountResponse = converters.toLikeCountResponse(string(cursor, "likeCountResponse"));
        item.relevantShareResponse = converters.toRelevantShare(string(cursor, "relevantShareResponse"));
        int commentCount = CursorUtil.getColumnIndexOrThrow(cursor, "commentCount");
        item.commentCount = cursor.isNull(commentCount) ? null : cursor.getInt(commentCount);
        item.linkPreviews = converters.toLinkPreviews(string(cursor, "linkPreviews"));
        item.videoPreviews = converters.toVideoPreviews(string(cursor, "videoPreviews"));
        item.permissions = converters.toPermissions(string(cursor, "permissions"));
        item.subscriptionToken = string(cursor, "subscriptionToken");
        item.articleId = string(cursor, "articleId");
        item.savedBookmark = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "savedBookmark")) != 0;
        item.bookMarkId = string(cursor, "bookMarkId");
        item.isPostConfirmed = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isPostConfirmed")) != 0;
        item.storyTarget = converters.toStoryTarget(string(cursor, "storyTarget"));
        item.subscribedForNotifications = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "subscribedForNotifications")) != 0;
        item.isTranslatable = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isTranslatable")) != 0;
        item.praisedSenders = converters.toPraisedSenders(string(cursor, "praisedSenders"));
        return item;
    }

    private static SharedSQLiteStatement statement(RoomDatabase database, String sql) {
        return new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            protected String createQuery() {
                return sql;
            }
        };
    }

    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    private static void bindLong(SupportSQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    private static void bindFlag(SupportSQLiteStatement statement, int index, Boolean value) {
        bindLong(statement, index, value == null ? null : (value ? 1L : 0L));
    }

    private static String string(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static Boolean flag(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getInt(index) != 0;
    }
}
