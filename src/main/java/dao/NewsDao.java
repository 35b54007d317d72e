package dao;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quaranix.messenger.android.feature.home.news.FeedItem;

import java.util.List;

/**
 * The news stored per feed, newest first.
 */
@Dao
public interface NewsDao {
    @Query("SELECT * FROM news WHERE feed = :feed ORDER BY publishDate DESC")
    DataSource.Factory<Integer, FeedItem> newsOfFeed(String feed);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<FeedItem> items);

    /** Remembers how far the user read the article, in every feed that holds it. */
    @Query("UPDATE news SET readPosition = :position WHERE id = :id")
    void updateReadPosition(int position, String id);
}
