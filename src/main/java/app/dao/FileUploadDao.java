package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.Update;
import androidx.room.Upsert;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.rx3.RxConvertKt;
import model.FileUpload;

@Dao
public abstract class FileUploadDao {
    public final RoomDatabase database;

    public FileUploadDao(RoomDatabase database) {
        this.database = database;
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract void insertUpload(FileUpload upload);

    /**
     * Stores the upload, replacing an older row of the same id, and returns it.
     */
    public FileUpload insert(FileUpload upload) {
        insertUpload(upload);
        return upload;
    }

    @Update
    public abstract void update(FileUpload upload);

    /**
     * The stored upload of this id, or null.
     */
    @Query("SELECT * FROM file_upload WHERE id = :uploadId")
    public abstract FileUpload findById(String uploadId);

    /**
     * Inserts the upload or updates the stored row of the same id; returns the row id.
     */
    @Upsert
    public abstract long upsert(FileUpload upload);

    @Query("SELECT * FROM file_upload WHERE uploadState = 'PENDING'")
    protected abstract Flow<List<FileUpload>> observePendingUploads();

    /**
     * The uploads waiting to be sent, again after every change of the table.
     */
    public Flowable<List<FileUpload>> getPendingUploads() {
        return RxConvertKt.asFlowable(observePendingUploads(), EmptyCoroutineContext.INSTANCE);
    }

    /**
     * The upload linked to the attachment, as a list of zero or one rows.
     */
    @Query("SELECT file_upload.* FROM file_upload JOIN attachment_upload ON (file_upload.id = attachment_upload.id) WHERE attachment_upload.attachmentId = :attachmentId LIMIT 1")
    public abstract List<FileUpload> findByAttachmentId(String attachmentId);

    @Query("SELECT * FROM file_upload WHERE uploaded IS NOT NULL AND uploadState = 'UPLOADED'")
    public abstract List<FileUpload> getUploadedFiles();

    @Query("DELETE FROM file_upload WHERE id = :uploadId")
    public abstract int deleteById(String uploadId);
}
