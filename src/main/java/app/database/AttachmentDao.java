package app.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quaranix.messenger.android.io.persistence.data.Attachment;

import java.util.List;

/**
 * Attachments of the chat messages held in CoyoDatabase.
 */
@Dao
public interface AttachmentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Attachment attachment);

    @Query("SELECT attachment.* FROM attachment JOIN message_attachment ON (attachment.id = message_attachment.attachmentId) WHERE message_attachment.messageId = :messageId")
    List<Attachment> getByMessageId(String messageId);

    /**
     * Stores the server's id and the download location of an uploaded attachment.
     */
    @Query("UPDATE attachment SET serverId = :originalId, downloadUrl = :contentUri WHERE id = :id")
    void updateOriginalIdAndUri(String originalId, String contentUri, String id);

    /**
     * The attachments sent in a channel, newest first, again after every change.
     */
    @Query("SELECT * FROM attachment WHERE channelId = :channelId ORDER BY created DESC")
    LiveData<List<Attachment>> observeByChannelId(String channelId);

    /**
     * Stores where the downloaded file of an attachment is on this device.
     */
    @Query("UPDATE attachment SET localUri = :localUri WHERE id = :id")
    void updateLocalUri(String localUri, String id);
}
