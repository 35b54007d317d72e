package reactions;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import model.Sender;

@Dao
public interface LikesDao {
    @Query("SELECT * FROM likesEntity WHERE targetId = :targetId AND targetType = :targetType ORDER BY position ASC")
    DataSource.Factory<Integer, LikeEntry> getReactions(String targetId, String targetType);

    @Query("SELECT COUNT(*) FROM likesEntity WHERE targetId = :targetId AND targetType = :targetType")
    int count(String targetId, String targetType);

    @Query("DELETE FROM likesEntity WHERE targetId = :targetId AND targetType = :targetType")
    void deleteReactions(String targetId, String targetType);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<LikeEntry> entries);

    /**
     * The stored profile of a user who reacted, or null when the app has not seen that user yet.
     */
    @Query("SELECT * FROM sender WHERE id = :id")
    Sender loadUser(String id);
}
