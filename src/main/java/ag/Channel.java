package ag;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * How far the messages of a channel have been synced: cursor is the position the next backward
 * sync starts from, -1 when there is none yet.
 */
@Entity(tableName = "channel_cursor")
public final class Channel {
    /**
     * Stands for a channel whose sync state is not stored.
     */
    public static final Channel EMPTY = new Channel("", -1L);

    @PrimaryKey
    @NonNull
    public final String channelId;
    public final long cursor;

    public Channel(@NonNull String channelId, long cursor) {
        this.channelId = channelId;
        this.cursor = cursor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Channel)) {
            return false;
        }
        Channel that = (Channel) other;
        return channelId.equals(that.channelId) && cursor == that.cursor;
    }

    @Override
    public int hashCode() {
        return channelId.hashCode() * 31 + Long.hashCode(cursor);
    }

    @Override
    public String toString() {
        return "Channel(channelId=" + channelId + ", cursor=" + cursor + ')';
    }
}
