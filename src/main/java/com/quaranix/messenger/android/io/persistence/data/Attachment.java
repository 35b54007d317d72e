package com.quaranix.messenger.android.io.persistence.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.quaranix.messenger.android.io.model.AttachmentType;
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage;

import java.util.Objects;

/**
 * A file attached to a chat message. originalId is the server's id of the file and stays null
 * until the upload is done; filteredContentUri is where the file can be fetched, rawContentUri
 * the file on this device. liveLink tells whether the storage still holds the file. previewUrl is the
 * backend path a file of a file library is shown at; it is not stored.
 */
@Entity(tableName = "attachment")
public final class Attachment {
    /**
     * Stands for "no attachment", used instead of null.
     */
    public static final Attachment EMPTY = new Attachment("", null, "", null, null, AttachmentType.OTHER, 0L, 0L, null, null, null, AttachmentStorage.UNKNOWN, false);

    @PrimaryKey
    @NonNull
    public final String id;
    @ColumnInfo(name = "serverId")
    public final String originalId;
    @ColumnInfo(name = "channelId")
    @NonNull
    public final String messageId;
    @ColumnInfo(name = "name")
    public final String path;
    @ColumnInfo(name = "originalMimeType")
    public final String fileInfo;
    @NonNull
    public final AttachmentType type;
    @ColumnInfo(name = "length")
    public final long fileSize;
    @ColumnInfo(name = "created")
    public final long targetUuidOrDate;
    public final String displayName;
    @ColumnInfo(name = "downloadUrl")
    public final String filteredContentUri;
    @ColumnInfo(name = "localUri")
    public final String rawContentUri;
    @ColumnInfo(name = "storage")
    @NonNull
    public final AttachmentStorage storageType;
    @ColumnInfo(name = "storageAvailable")
    public final boolean liveLink;
    @Ignore
    public final String previewUrl;

    public Attachment(@NonNull String id, String originalId, @NonNull String messageId, String path, String fileInfo, @NonNull AttachmentType type, long fileSize, long targetUuidOrDate, String displayName, String filteredContentUri, String rawContentUri, @NonNull AttachmentStorage storageType, boolean liveLink) {
        this(id, originalId, messageId, path, fileInfo, type, fileSize, targetUuidOrDate, displayName, filteredContentUri, rawContentUri, storageType, liveLink, null);
    }

    @Ignore
    public Attachment(@NonNull String id, String originalId, @NonNull String messageId, String path, String fileInfo, @NonNull AttachmentType type, long fileSize, long targetUuidOrDate, String displayName, String filteredContentUri, String rawContentUri, @NonNull AttachmentStorage storageType, boolean liveLink, String previewUrl) {
        this.id = id;
        this.originalId = originalId;
        this.messageId = messageId;
        this.path = path;
        this.fileInfo = fileInfo;
        this.type = type;
        this.fileSize = fileSize;
        this.targetUuidOrDate = targetUuidOrDate;
        this.displayName = displayName;
        this.filteredContentUri = filteredContentUri;
        this.rawContentUri = rawContentUri;
        this.storageType = storageType;
        this.liveLink = liveLink;
        this.previewUrl = previewUrl;
    }

    /**
     * The same attachment under another id.
     */
    public Attachment copy(@NonNull String id) {
        return new Attachment(id, originalId, messageId, path, fileInfo, type, fileSize, targetUuidOrDate, displayName, filteredContentUri, rawContentUri, storageType, liveLink, previewUrl);
    }

    /**
     * The file's name, as stored in the "name" column.
     */
    public String getFileName() {
        return path;
    }

    /**
     * The name the sender gave the file, shown instead of the file name when present.
     */
    public String getDescription() {
        return displayName;
    }

    /**
     * Where the file can be fetched from.
     */
    public String getUrl() {
        return filteredContentUri;
    }

    /**
     * Whether the file is on this device.
     */
    public boolean isDownloaded() {
        return rawContentUri != null;
    }

    /**
     * Files in the blob storage are downloaded to the device; files of the file library are opened
     * at their url.
     */
    public boolean needsTransfer() {
        return storageType == AttachmentStorage.LOCAL_BLOB_STORAGE;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Attachment)) {
            return false;
        }
        Attachment that = (Attachment) other;
        return id.equals(that.id) && Objects.equals(originalId, that.originalId) && messageId.equals(that.messageId)
                && Objects.equals(path, that.path) && Objects.equals(fileInfo, that.fileInfo) && type == that.type
                && fileSize == that.fileSize && targetUuidOrDate == that.targetUuidOrDate
                && Objects.equals(displayName, that.displayName) && Objects.equals(filteredContentUri, that.filteredContentUri)
                && Objects.equals(rawContentUri, that.rawContentUri) && storageType == that.storageType && liveLink == that.liveLink
                && Objects.equals(previewUrl, that.previewUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, originalId, messageId, path, fileInfo, type, fileSize, targetUuidOrDate, displayName, filteredContentUri, rawContentUri, storageType, liveLink, previewUrl);
    }

    @Override
    public String toString() {
        return "Attachment(id=" + id + ", originalId=" + originalId + ", messageId=" + messageId + ", path=" + path
                + ", fileInfo=" + fileInfo + ", type=" + type + ", fileSize=" + fileSize + ", targetUuidOrDate=" + targetUuidOrDate
                + ", displayName=" + displayName + ", filteredContentUri=" + filteredContentUri + ", rawContentUri=" + rawContentUri
                + ", storageType=" + storageType + ", liveLink=" + liveLink + ", previewUrl=" + previewUrl + ')';
    }
}
