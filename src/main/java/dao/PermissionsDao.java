package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import entity.TimelineScreenState;

@Dao
public interface PermissionsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TimelineScreenState permissions);
}
