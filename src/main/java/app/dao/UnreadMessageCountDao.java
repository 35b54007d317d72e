package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import java.util.List;

import app.entity.UnreadMessageCount;

@Dao
public abstract class UnreadMessageCountDao {
    public final RoomDatabase database;

    public UnreadMessageCountDao(RoomDatabase database) {
        this.database = database;
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(UnreadMessageCount unreadMessageCount);

    /**
     * The contact's unread messages over all channels, again after every change; null while no
     * count is stored.
     */
    @Query("SELECT sum(unread_message_count.count) FROM unread_message_count WHERE unread_message_count.contactId = :contactId")
    public abstract LiveData<Long> observeUnreadCount(String contactId);

    /**
     * The contact's unread counts per channel, again after every change.
     */
    @Query("SELECT * FROM unread_message_count WHERE contactId = :contactId")
    public abstract LiveData<List<UnreadMessageCount>> observeUnreadCounts(String contactId);
}
