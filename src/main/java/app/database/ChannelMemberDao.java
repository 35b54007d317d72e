package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.entity.ChannelMember;

@Dao
public abstract class ChannelMemberDao {
    public final RoomDatabase database;
    /**
     * Removes all members of the channel bound to argument 1.
     */
    public final SharedSQLiteStatement deleteByChannelStatement;

    public ChannelMemberDao(RoomDatabase database) {
        this.database = database;
        this.deleteByChannelStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM channel_member WHERE channelId = ?";
            }
        };
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(ChannelMember member);
}
