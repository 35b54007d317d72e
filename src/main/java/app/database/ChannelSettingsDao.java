package app.database;

import androidx.room.Dao;

/**
 * The per-channel settings stored with the channels.
 */
@Dao
public interface ChannelSettingsDao {
}
