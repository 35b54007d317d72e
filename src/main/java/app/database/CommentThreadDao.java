package app.database;

import androidx.room.Dao;

/**
 * The threads of the cached comments.
 */
@Dao
public interface CommentThreadDao {
}
