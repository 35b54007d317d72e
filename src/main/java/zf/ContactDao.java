package zf;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import ag.Contact;

@Dao
public interface ContactDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertContact(Contact contact);

    /**
     * Inserts a contact not stored yet; returns its row id, or -1 if it is already there.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(Contact contact);

    @Update
    void update(Contact contact);

    @Query("UPDATE contact SET hasMessagingPermission = :hasMessagingPermission WHERE id = :id")
    void updateMessagingPermission(String id, boolean hasMessagingPermission);

    /**
     * How many contacts are stored, again after every change.
     */
    @Query("SELECT COUNT(*) FROM contact")
    LiveData<Integer> observeCount();
}
