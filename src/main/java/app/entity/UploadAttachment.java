package app.entity;

import androidx.annotation.NonNull;

import ag.AttachmentUpload;
import model.FileUpload;

/**
 * An upload of a message together with its file.
 */
public final class UploadAttachment {
    @NonNull
    public final AttachmentUpload attachmentUpload;
    @NonNull
    public final FileUpload fileUpload;

    public UploadAttachment(@NonNull AttachmentUpload attachmentUpload, @NonNull FileUpload fileUpload) {
        this.attachmentUpload = attachmentUpload;
        this.fileUpload = fileUpload;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadAttachment)) {
            return false;
        }
        UploadAttachment that = (UploadAttachment) other;
        return attachmentUpload.equals(that.attachmentUpload) && fileUpload.equals(that.fileUpload);
    }

    @Override
    public int hashCode() {
        return attachmentUpload.hashCode() * 31 + fileUpload.hashCode();
    }

    @Override
    public String toString() {
        return "UploadAttachment(attachmentUpload=" + attachmentUpload + ", fileUpload=" + fileUpload + ')';
    }
}
