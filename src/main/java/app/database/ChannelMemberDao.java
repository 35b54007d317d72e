package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.List;

import app.entity.ChannelMember;
import kotlinx.coroutines.flow.Flow;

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

    /**
     * The members of the channel other than the given contact, again after every change.
     */
    @Query("SELECT * FROM channel_member WHERE channelId = :channelId AND contactId != :contactId")
    public abstract Flow<List<ChannelMember>> observeOtherMembers(String channelId, String contactId);

    /**
     * All members of the channel, again after every change.
     */
    @Query("SELECT * FROM channel_member WHERE channelId = :channelId")
    public abstract Flow<List<ChannelMember>> observeMembers(String channelId);

    /**
     * Drops the members of a channel the user left.
     */
    @Query("DELETE FROM channel_member WHERE channelId = :channelId")
    public abstract void deleteMembers(String channelId);
}
