package dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.TypeConverters;

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse;
import com.quaranix.messenger.android.io.persistence.data.Comment;

import java.util.List;

import converter.Converters;

/**
 * The comment table. Deletes and translation updates run through the shared statements below,
 * which CommentRepositoryImpl binds and executes itself inside a transaction.
 */
@Dao
@TypeConverters(Converters.class)
public abstract class CommentDao {
    public final RoomDatabase db;
    public final Converters converters = new Converters();
    public final SharedSQLiteStatement deleteByTargetIdStatement;
    public final SharedSQLiteStatement deleteByIdStatement;
    public final SharedSQLiteStatement updateTranslatedMessageStatement;
    public final SharedSQLiteStatement updateTranslationDisplayedStatement;

    public CommentDao(RoomDatabase db) {
        this.db = db;
        this.deleteByTargetIdStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM comment WHERE targetId = ?";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM comment WHERE id = ?";
            }
        };
        this.updateTranslatedMessageStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "UPDATE comment SET translatedMessage = ? WHERE id = ?";
            }
        };
        this.updateTranslationDisplayedStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "UPDATE comment SET isTranslationDisplayed = ? WHERE id = ?";
            }
        };
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<Comment> comments);

    @Query("UPDATE comment SET likeCountResponse = :likes WHERE id = :id")
    public abstract int updateLikeCount(String id, LikeCountResponse likes);

    @Query("SELECT COUNT(*) FROM comment WHERE targetId = :targetId")
    public abstract LiveData<Integer> observeCount(String targetId);

    @Query("SELECT * FROM comment WHERE targetId = :targetId ORDER BY created DESC")
    public abstract DataSource.Factory<Integer, Comment> pagedByTarget(String targetId);
}
