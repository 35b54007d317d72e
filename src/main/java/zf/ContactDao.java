package zf;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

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
     * Counts one more interaction with the contact, so it is suggested earlier.
     */
    @Query("UPDATE contact SET interactions = interactions + 1 WHERE id = :id")
    void incrementInteractions(String id);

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
     * The stored contact, or null while it is not stored.
     */
    @Query("SELECT * FROM contact WHERE id = :id")
    Contact findById(String id);

    /**
     * The stored contact with the handle (its slug, as mentions name it), or null while none is stored.
     */
    @Query("SELECT * FROM contact WHERE slug = :handle LIMIT 1")
    Contact findByHandle(String handle);

    /**
     * The stored contacts among the given handles, by display name.
     */
    @Query("SELECT * FROM contact WHERE slug IN (:handles) ORDER BY displayName")
    List<Contact> findByHandles(List<String> handles);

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

    /**
     * The same as observeByIds, as a Flow.
     */
    @Query("SELECT * FROM contact WHERE id IN (:ids) ORDER BY displayName")
    Flow<List<Contact>> observeContactsByIds(List<String> ids);

    @RawQuery(observedEntities = Contact.class)
    DataSource.Factory<Integer, Contact> findContacts(SupportSQLiteQuery query);

    /**
     * The contacts matching the WHERE condition with its placeholders bound to bindArgs, paged and again after every
     * change; ordered by the leading ORDER BY terms (each ending in ", ", e.g. "interactions DESC, "), then by
     * display name.
     */
    default DataSource.Factory<Integer, Contact> findContacts(String whereClause, String orderBy, Object... bindArgs) {
        return findContacts(new SimpleSQLiteQuery("SELECT * FROM contact WHERE " + whereClause + " ORDER BY " + orderBy
                + "displayName", bindArgs));
    }
}
