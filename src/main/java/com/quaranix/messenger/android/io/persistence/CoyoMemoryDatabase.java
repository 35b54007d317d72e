package com.quaranix.messenger.android.io.persistence;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.database.CommentAttachmentDao;
import app.database.CommentReactionDao;
import app.database.CommentThreadDao;
import app.database.ReactionDao;

import com.quaranix.messenger.android.io.persistence.data.Attachment;
import com.quaranix.messenger.android.io.persistence.data.Comment;
import com.quaranix.messenger.android.io.persistence.data.FileDetails;

import dao.AttachmentDao;
import dao.CommentDao;
import dao.FileDetailsDao;
import dao.PermissionsDao;
import dao.SenderDao;
import dao.TimelineDao;
import entity.TimelineItem;
import entity.TimelineScreenState;
import model.Sender;
import reactions.LikeEntry;
import reactions.LikesDao;

/**
 * Database kept in memory only: content fetched from the server that is shown again while the app
 * runs and fetched anew after a restart.
 */
@Database(
        entities = {
                TimelineScreenState.class,
                Attachment.class,
                FileDetails.class,
                LikeEntry.class,
                TimelineItem.class,
                Comment.class,
                Sender.class
        },
        version = 1,
        exportSchema = false
)
public abstract class CoyoMemoryDatabase extends RoomDatabase {
    public abstract PermissionsDao permissionsDao();

    public abstract AttachmentDao attachmentDao();

    public abstract FileDetailsDao fileDetailsDao();

    public abstract LikesDao likesDao();

    public abstract CommentDao commentDao();

    public abstract SenderDao senderDao();

    public abstract CommentThreadDao commentThreadDao();

    public abstract CommentReactionDao commentReactionDao();

    public abstract CommentAttachmentDao commentAttachmentDao();

    public abstract ReactionDao reactionDao();

    private TimelineDao timelineDao;

    public synchronized TimelineDao timelineDao() {
        if (timelineDao == null) {
            timelineDao = new TimelineDao(this);
        }
        return timelineDao;
    }
}
