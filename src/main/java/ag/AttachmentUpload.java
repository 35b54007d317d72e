package ag;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * Links a file upload (same id) to the channel it is sent in and, once the message is written,
 * to the attachment made from it. attachmentId is null while the upload waits for its message.
 */
@Entity(tableName = "attachment_upload")
public final class AttachmentUpload {
    /**
     * Stands for "no upload", used instead of null.
     */
    public static final AttachmentUpload NONE = new AttachmentUpload("", null, "");

    @PrimaryKey
    @NonNull
    public final String id;
    public final String attachmentId;
    @NonNull
    public final String channelId;

    public AttachmentUpload(@NonNull String id, String attachmentId, @NonNull String channelId) {
        this.id = id;
        this.attachmentId = attachmentId;
        this.channelId = channelId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AttachmentUpload)) {
            return false;
        }
        AttachmentUpload that = (AttachmentUpload) other;
        return id.equals(that.id) && Objects.equals(attachmentId, that.attachmentId) && channelId.equals(that.channelId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, attachmentId, channelId);
    }

    @Override
    public String toString() {
        return "AttachmentUpload(id=" + id + ", attachmentId=" + attachmentId + ", channelId=" + channelId + ')';
    }
}
