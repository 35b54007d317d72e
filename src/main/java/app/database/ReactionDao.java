package app.database;

import androidx.room.Dao;

/**
 * The reactions on cached messages and posts.
 */
@Dao
public interface ReactionDao {
}
