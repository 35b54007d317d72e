package app.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.util.Objects;

/**
 * A contact's membership in a channel.
 */
@Entity(tableName = "channel_member", primaryKeys = {"channelId", "contactId"})
public final class ChannelMember {
    @NonNull
    public final String channelId;
    @NonNull
    public final String contactId;
    public final Boolean isAdmin;
    public final Boolean isActive;

    public ChannelMember(@NonNull String channelId, @NonNull String contactId, Boolean isAdmin, Boolean isActive) {
        this.channelId = channelId;
        this.contactId = contactId;
        this.isAdmin = isAdmin;
        this.isActive = isActive;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelMember)) {
            return false;
        }
        ChannelMember that = (ChannelMember) other;
        return channelId.equals(that.channelId) && contactId.equals(that.contactId) && Objects.equals(isAdmin, that.isAdmin)
                && Objects.equals(isActive, that.isActive);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelId, contactId, isAdmin, isActive);
    }

    @Override
    public String toString() {
        return "ChannelMember(channelId=" + channelId + ", contactId=" + contactId + ", isAdmin=" + isAdmin + ", isActive=" + isActive + ')';
    }
}
