package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import java.util.List;

import app.model.ChannelPin;

@Dao
public abstract class ChannelPinDao {
    public final RoomDatabase database;

    public ChannelPinDao(RoomDatabase database) {
        this.database = database;
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(ChannelPin channelPin);

    /**
     * The stored pins of all channels, again after every change.
     */
    @Query("SELECT * FROM channel_pin")
    public abstract LiveData<List<ChannelPin>> observeAll();
}
