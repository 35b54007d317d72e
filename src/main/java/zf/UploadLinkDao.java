package zf;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import ag.MessageAttachment;

@Dao
public interface UploadLinkDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MessageAttachment messageAttachment);

    @Query("DELETE FROM message_attachment WHERE messageId = :messageId")
    void deleteByMessageId(String messageId);
}
