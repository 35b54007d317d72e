package zf;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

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

    /**
     * The stored contact, again after every change; null while it is not stored.
     */
    @Query("SELECT * FROM contact WHERE id = :id")
    LiveData<Contact> observeById(String id);

    /**
     * The contacts whose display name contains the term, by display name; all of them for an empty term.
     */
    @Query("SELECT * FROM contact WHERE displayName LIKE '%' || :term || '%' ORDER BY displayName")
    LiveData<List<Contact>> observeMatching(String term);

    /**
     * The stored contacts among the given ids, by display name, again after every change.
     */
    @Query("SELECT * FROM contact WHERE id IN (:ids) ORDER BY displayName")
    LiveData<List<Contact>> observeByIds(List<String> ids);
}
