package zf;

import androidx.room.Dao;
import androidx.room.Query;

import ag.Channel;

@Dao
public interface ChannelCursorDao {
    @Query("SELECT * FROM channel_cursor WHERE channelId = :channelId")
    Channel findByChannelId(String channelId);
}
