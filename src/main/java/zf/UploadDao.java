package zf;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import java.util.List;

import ag.AttachmentUploadWithFile;
import ag.MessageAttachment;

@Dao
public abstract class UploadDao {
    public final RoomDatabase database;

    public UploadDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Uploads of the channel that no message has taken yet.
     */
    @Query("SELECT attachment_upload.id AS attachment_upload_id,attachment_upload.attachmentId AS attachment_upload_attachmentId,attachment_upload.channelId AS attachment_upload_channelId, file_upload.id AS file_upload_id,file_upload.serverUid AS file_upload_serverUid,file_upload.localUri AS file_upload_localUri,file_upload.filename AS file_upload_filename,file_upload.contentType AS file_upload_contentType,file_upload.length AS file_upload_length,file_upload.created AS file_upload_created,file_upload.uploaded AS file_upload_uploaded, file_upload.uploadState AS file_upload_uploadState, file_upload.sendOriginalFile AS file_upload_sendOriginalFile  FROM attachment_upload JOIN file_upload ON (attachment_upload.id = file_upload.id) WHERE attachment_upload.channelId = :channelId AND attachment_upload.attachmentId IS NULL")
    public abstract List<AttachmentUploadWithFile> getUnassignedUploads(String channelId);

    /**
     * Gives the upload to the attachment made from it; returns the number of rows changed.
     */
    @Query("UPDATE attachment_upload SET attachmentId = :attachmentId WHERE id = :uploadId")
    public abstract int assignAttachment(String attachmentId, String uploadId);

    /**
     * Unlinks every message from the attachment; returns the number of links removed.
     */
    @Query("DELETE FROM message_attachment WHERE attachmentId = :attachmentId")
    public abstract int deleteMessageLinks(String attachmentId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertMessageAttachment(MessageAttachment messageAttachment);
}
