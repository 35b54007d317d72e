package app.database;

import androidx.room.Dao;

/**
 * The reactions on the cached comments.
 */
@Dao
public interface CommentReactionDao {
}
