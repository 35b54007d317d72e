package app.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * How many messages of a channel the contact has not read.
 */
@Entity(tableName = "unread_message_count", primaryKeys = {"channelId", "contactId"})
public final class UnreadMessageCount {
    /**
     * Nothing unread, for a channel without a stored count.
     */
    public static final UnreadMessageCount EMPTY = new UnreadMessageCount(0L, "", "");

    public final long count;
    @NonNull
    public final String channelId;
    @NonNull
    public final String contactId;

    public UnreadMessageCount(long count, @NonNull String channelId, @NonNull String contactId) {
        this.count = count;
        this.channelId = channelId;
        this.contactId = contactId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnreadMessageCount)) {
            return false;
        }
        UnreadMessageCount that = (UnreadMessageCount) other;
        return count == that.count && channelId.equals(that.channelId) && contactId.equals(that.contactId);
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(count) * 31 + channelId.hashCode()) * 31 + contactId.hashCode();
    }

    @Override
    public String toString() {
        return "UnreadMessageCount(count=" + count + ", channelId=" + channelId + ", contactId=" + contactId + ')';
    }
}
