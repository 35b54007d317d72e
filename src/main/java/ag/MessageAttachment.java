package ag;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * One attachment of a message.
 */
@Entity(tableName = "message_attachment", primaryKeys = {"messageId", "attachmentId"})
public final class MessageAttachment {
    @NonNull
    public final String messageId;
    @NonNull
    public final String attachmentId;

    public MessageAttachment(@NonNull String messageId, @NonNull String attachmentId) {
        this.messageId = messageId;
        this.attachmentId = attachmentId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageAttachment)) {
            return false;
        }
        MessageAttachment that = (MessageAttachment) other;
        return messageId.equals(that.messageId) && attachmentId.equals(that.attachmentId);
    }

    @Override
    public int hashCode() {
        return messageId.hashCode() * 31 + attachmentId.hashCode();
    }

    @Override
    public String toString() {
        return "MessageAttachment(messageId=" + messageId + ", attachmentId=" + attachmentId + ')';
    }
}
