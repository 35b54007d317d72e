package dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quaranix.messenger.android.io.persistence.data.Page;
import com.quaranix.messenger.android.io.persistence.data.Page.Companion.PageLocalType;

import java.util.List;

/**
 * The pages stored per list, in the order the backend listed them.
 */
@Dao
public interface PageDao {
    @Query("SELECT * FROM page WHERE localType = :localType ORDER BY rowid")
    DataSource.Factory<Integer, Page> pagesByLocalType(PageLocalType localType);

    @Query("SELECT COUNT(*) FROM page WHERE localType = :localType")
    int countByPageLocalType(PageLocalType localType);

    /** The page as last stored for any list. */
    @Query("SELECT * FROM page WHERE id = :pageId LIMIT 1")
    LiveData<Page> observePage(String pageId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Page> pages);

    @Query("UPDATE page SET isSubscribed = :subscribed WHERE id = :pageId")
    void updateSubscribed(String pageId, boolean subscribed);

    @Query("DELETE FROM page WHERE id = :pageId AND localType = :localType")
    void deleteFromList(String pageId, PageLocalType localType);

    @Query("DELETE FROM page WHERE localType = :localType")
    void clearAllValues(PageLocalType localType);
}
