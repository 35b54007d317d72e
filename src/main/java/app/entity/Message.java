package app.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * A chat message as stored in the message table. serverId stays null until the server has
 * accepted the message; contact is the id of the sender.
 */
@Entity(tableName = "message")
public final class Message {
    /**
     * Placeholder for "no message", used instead of null.
     */
    public static final Message DEFAULT = new Message("", null, "", null, null, null, null, 0L, null, null, MessageStatus.DELIVERED, false, false);
    /**
     * Marks a lookup by server id that found no stored message.
     */
    public static final Message ORPHAN = DEFAULT;

    @PrimaryKey
    @NonNull
    public final String id;
    public final String serverId;
    @NonNull
    public final String channelId;
    public final String message;
    public final String notificationType;
    public final String notificationArg1;
    public final String notificationArg2;
    public final long created;
    public final String contact;
    public final String updatedId;
    @NonNull
    public final MessageStatus syncingState;
    public final boolean hasAttachments;
    public final boolean deleted;

    public Message(@NonNull String id, String serverId, @NonNull String channelId, String message, String notificationType, String notificationArg1, String notificationArg2, long created, String contact, String updatedId, @NonNull MessageStatus syncingState, boolean hasAttachments, boolean deleted) {
        this.id = id;
        this.serverId = serverId;
        this.channelId = channelId;
        this.message = message;
        this.notificationType = notificationType;
        this.notificationArg1 = notificationArg1;
        this.notificationArg2 = notificationArg2;
        this.created = created;
        this.contact = contact;
        this.updatedId = updatedId;
        this.syncingState = syncingState;
        this.hasAttachments = hasAttachments;
        this.deleted = deleted;
    }

    /**
     * The text of the message, as stored in the "message" column.
     */
    public String getText() {
        return message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Message)) {
            return false;
        }
        Message that = (Message) other;
        return id.equals(that.id) && Objects.equals(serverId, that.serverId) && channelId.equals(that.channelId)
                && Objects.equals(message, that.message) && Objects.equals(notificationType, that.notificationType)
                && Objects.equals(notificationArg1, that.notificationArg1) && Objects.equals(notificationArg2, that.notificationArg2)
                && created == that.created && Objects.equals(contact, that.contact) && Objects.equals(updatedId, that.updatedId)
                && syncingState == that.syncingState && hasAttachments == that.hasAttachments && deleted == that.deleted;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, serverId, channelId, message, notificationType, notificationArg1, notificationArg2, created, contact, updatedId, syncingState, hasAttachments, deleted);
    }

    @Override
    public String toString() {
        return "Message(id=" + id + ", serverId=" + serverId + ", channelId=" + channelId + ", message=" + message
                + ", notificationType=" + notificationType + ", notificationArg1=" + notificationArg1
                + ", notificationArg2=" + notificationArg2 + ", created=" + created + ", contact=" + contact
                + ", updatedId=" + updatedId + ", syncingState=" + syncingState + ", hasAttachments=" + hasAttachments
                + ", deleted=" + deleted + ')';
    }
}
