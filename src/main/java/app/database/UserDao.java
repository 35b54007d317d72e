package app.database;

import androidx.room.Dao;
import androidx.room.Query;

import ag.Contact;

@Dao
public interface UserDao {
    @Query("SELECT * FROM contact WHERE id = :id")
    Contact findById(String id);
}
