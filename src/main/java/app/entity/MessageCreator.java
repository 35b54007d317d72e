package app.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.quaranix.messenger.android.io.persistence.data.ChannelType;

import converter.Converters;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A chat channel as stored in the channel table. lastActivity is 0 for a channel without any
 * activity; lastMessageId is null while no message is stored.
 */
@Entity(tableName = "channel")
@TypeConverters(Converters.class)
public final class MessageCreator {
    /**
     * Stands for "no channel", used instead of null.
     */
    public static final MessageCreator EMPTY = new MessageCreator("", ChannelType.SINGLE, null, null, 0L, null, Collections.emptyList(), null, null);

    @PrimaryKey
    @NonNull
    public final String id;
    @NonNull
    public final ChannelType type;
    public final String name;
    public final Long sortKey;
    public final long lastActivity;
    public final String lastMessageId;
    public final List<String> memberIds;
    public final Boolean muted;
    public final Boolean archived;

    public MessageCreator(@NonNull String id, @NonNull ChannelType type, String name, Long sortKey, long lastActivity, String lastMessageId, List<String> memberIds, Boolean muted, Boolean archived) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.sortKey = sortKey;
        this.lastActivity = lastActivity;
        this.lastMessageId = lastMessageId;
        this.memberIds = memberIds;
        this.muted = muted;
        this.archived = archived;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageCreator)) {
            return false;
        }
        MessageCreator that = (MessageCreator) other;
        return id.equals(that.id) && type == that.type && Objects.equals(name, that.name) && Objects.equals(sortKey, that.sortKey)
                && lastActivity == that.lastActivity && Objects.equals(lastMessageId, that.lastMessageId)
                && Objects.equals(memberIds, that.memberIds) && Objects.equals(muted, that.muted) && Objects.equals(archived, that.archived);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type, name, sortKey, lastActivity, lastMessageId, memberIds, muted, archived);
    }

    @Override
    public String toString() {
        return "MessageCreator(id=" + id + ", type=" + type + ", name=" + name + ", sortKey=" + sortKey + ", lastActivity=" + lastActivity
                + ", lastMessageId=" + lastMessageId + ", memberIds=" + memberIds + ", muted=" + muted + ", archived=" + archived + ')';
    }
}
