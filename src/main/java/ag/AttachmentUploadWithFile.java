package ag;

import androidx.annotation.NonNull;
import androidx.room.Embedded;

import model.FileUpload;

/**
 * An upload of a channel together with its file.
 */
public final class AttachmentUploadWithFile {
    @Embedded(prefix = "attachment_upload_")
    @NonNull
    public final AttachmentUpload fileEntity;
    @Embedded(prefix = "file_upload_")
    @NonNull
    public final FileUpload upload;

    public AttachmentUploadWithFile(@NonNull AttachmentUpload fileEntity, @NonNull FileUpload upload) {
        this.fileEntity = fileEntity;
        this.upload = upload;
    }
}
