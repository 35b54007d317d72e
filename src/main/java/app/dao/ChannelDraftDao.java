package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.RoomDatabase;

import app.entity.ChannelDraft;

@Dao
public abstract class ChannelDraftDao {
    public final RoomDatabase database;

    public ChannelDraftDao(RoomDatabase database) {
        this.database = database;
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(ChannelDraft draft);
}
