package app.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Whether the signed-in user keeps the channel at the top of the channel list. Pins are kept on
 * this device only.
 */
@Entity(tableName = "channel_pin")
public final class ChannelPin {
    /**
     * No pin stored: the channel is not pinned.
     */
    public static final ChannelPin EMPTY = new ChannelPin("", false);

    @PrimaryKey
    @NonNull
    public final String channelId;
    public final boolean pinned;

    public ChannelPin(@NonNull String channelId, boolean pinned) {
        this.channelId = channelId;
        this.pinned = pinned;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelPin)) {
            return false;
        }
        ChannelPin that = (ChannelPin) other;
        return channelId.equals(that.channelId) && pinned == that.pinned;
    }

    @Override
    public int hashCode() {
        return channelId.hashCode() * 31 + Boolean.hashCode(pinned);
    }

    @Override
    public String toString() {
        return "ChannelPin(channelId=" + channelId + ", pinned=" + pinned + ')';
    }
}
