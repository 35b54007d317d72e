package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import ag.AttachmentUpload;

@Dao
public abstract class AttachmentUploadDao {
    public final RoomDatabase database;

    public AttachmentUploadDao(RoomDatabase database) {
        this.database = database;
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(AttachmentUpload attachmentUpload);

    /**
     * Frees the attachment from whatever upload held it; returns the number of rows removed.
     */
    @Query("DELETE FROM attachment_upload WHERE attachmentId = :attachmentId")
    public abstract int deleteByAttachmentId(String attachmentId);

    @Query("DELETE FROM attachment_upload WHERE id = :uploadId")
    public abstract int deleteById(String uploadId);
}
