package model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.quaranix.messenger.android.io.model.UploadState;

import java.util.Objects;

/**
 * A file picked for upload. serverUid and uploaded are set once the server has stored the file;
 * localUri points at the file on the device.
 */
@Entity(tableName = "file_upload")
public final class FileUpload {
    /**
     * Stands for "no upload", used instead of null.
     */
    public static final FileUpload NONE = new FileUpload("", null, null, null, null, null, 0L, null, UploadState.PENDING, false);

    @PrimaryKey
    @NonNull
    public final String id;
    public final String serverUid;
    public final String localUri;
    public final String filename;
    public final String contentType;
    public final Long length;
    public final long created;
    public final Long uploaded;
    @NonNull
    public final UploadState uploadState;
    public final boolean sendOriginalFile;

    public FileUpload(@NonNull String id, String serverUid, String localUri, String filename, String contentType, Long length, long created, Long uploaded, @NonNull UploadState uploadState, boolean sendOriginalFile) {
        this.id = id;
        this.serverUid = serverUid;
        this.localUri = localUri;
        this.filename = filename;
        this.contentType = contentType;
        this.length = length;
        this.created = created;
        this.uploaded = uploaded;
        this.uploadState = uploadState;
        this.sendOriginalFile = sendOriginalFile;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileUpload)) {
            return false;
        }
        FileUpload that = (FileUpload) other;
        return id.equals(that.id) && Objects.equals(serverUid, that.serverUid) && Objects.equals(localUri, that.localUri)
                && Objects.equals(filename, that.filename) && Objects.equals(contentType, that.contentType)
                && Objects.equals(length, that.length) && created == that.created && Objects.equals(uploaded, that.uploaded)
                && uploadState == that.uploadState && sendOriginalFile == that.sendOriginalFile;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, serverUid, localUri, filename, contentType, length, created, uploaded, uploadState, sendOriginalFile);
    }

    @Override
    public String toString() {
        return "FileUpload(id=" + id + ", serverUid=" + serverUid + ", localUri=" + localUri + ", filename=" + filename
                + ", contentType=" + contentType + ", length=" + length + ", created=" + created + ", uploaded=" + uploaded
                + ", uploadState=" + uploadState + ", sendOriginalFile=" + sendOriginalFile + ')';
    }
}
