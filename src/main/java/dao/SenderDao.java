package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import java.util.List;

import model.Sender;

@Dao
public interface SenderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Sender> senders);
}
