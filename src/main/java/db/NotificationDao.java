package db;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import app.entity.Notification;

@Dao
public interface NotificationDao {
    /**
     * Whether any notification is not seen yet, again after every change.
     */
    @Query("SELECT EXISTS(SELECT * FROM notification WHERE seen = 0)")
    LiveData<Boolean> observeHasUnseen();

    /**
     * The notifications, newest first.
     */
    @Query("SELECT * FROM notification ORDER BY created DESC")
    DataSource.Factory<Integer, Notification> pagedNotifications();

    /**
     * Marks the notification with this id as seen.
     */
    @Query("UPDATE notification SET seen = 1 WHERE id = :id")
    void markSeen(String id);

    @Query("DELETE FROM notification")
    void deleteAll();

    @Insert
    void insertAll(List<Notification> notifications);

    /**
     * Replaces the stored notifications with these, at once for the observers.
     */
    @Transaction
    default void replaceAll(List<Notification> notifications) {
        deleteAll();
        insertAll(notifications);
    }
}
