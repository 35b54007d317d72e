package app.database;

import androidx.room.Dao;

/**
 * The attachments of the cached comments.
 */
@Dao
public interface CommentAttachmentDao {
}
