package ag;

import androidx.annotation.NonNull;
import androidx.room.Embedded;

import app.entity.Message;
import model.FileUpload;

/**
 * One row of a message joined with one of its uploads. uploadState and fileUpload are null for a
 * message without uploads, so a message with several uploads spans several rows.
 */
public final class MessageUpload {
    @Embedded
    @NonNull
    public final Message message;
    @Embedded(prefix = "attachment_upload_")
    public final AttachmentUpload uploadState;
    @Embedded(prefix = "file_upload_")
    public final FileUpload fileUpload;

    public MessageUpload(@NonNull Message message, AttachmentUpload uploadState, FileUpload fileUpload) {
        this.message = message;
        this.uploadState = uploadState;
        this.fileUpload = fileUpload;
    }
}
