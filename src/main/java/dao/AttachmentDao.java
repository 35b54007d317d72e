package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.quaranix.messenger.android.io.persistence.data.Attachment;

import java.util.List;

/**
 * Attachments of the comments and timeline items held in CoyoMemoryDatabase.
 */
@Dao
public interface AttachmentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Attachment> attachments);
}
