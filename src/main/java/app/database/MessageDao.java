package app.database;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import java.util.List;

import ag.MessageUpload;
import app.entity.Message;
import app.entity.MessageStatus;
import io.reactivex.rxjava3.core.Observable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.rx3.RxConvertKt;

@Dao
public abstract class MessageDao {
    public final RoomDatabase database;

    public MessageDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Messages in the given state, one row per upload; a message without uploads gives one row
     * whose upload columns are null.
     */
    @Query("SELECT message.*, attachment_upload.id AS attachment_upload_id, attachment_upload.attachmentId AS attachment_upload_attachmentId, attachment_upload.channelId AS attachment_upload_channelId, file_upload.id AS file_upload_id, file_upload.serverUid AS file_upload_serverUid, file_upload.localUri AS file_upload_localUri, file_upload.filename AS file_upload_filename, file_upload.contentType AS file_upload_contentType, file_upload.length AS file_upload_length, file_upload.created AS file_upload_created, file_upload.uploaded AS file_upload_uploaded, file_upload.uploadState AS file_upload_uploadState, file_upload.sendOriginalFile AS file_upload_sendOriginalFile FROM message LEFT JOIN message_attachment ON (message_attachment.messageId = message.id) LEFT JOIN attachment_upload ON (attachment_upload.attachmentId = message_attachment.attachmentId) LEFT JOIN file_upload ON (file_upload.id = attachment_upload.id) WHERE message.syncingState = :status ORDER BY message.created")
    public abstract List<MessageUpload> getMessagesWithUploads(MessageStatus status);

    /**
     * The states of the uploads of the messages in the given state, again after every change of those messages
     * or their uploads.
     */
    @Query("SELECT file_upload.uploadState FROM message LEFT JOIN message_attachment ON (message_attachment.messageId = message.id) LEFT JOIN attachment_upload ON (attachment_upload.attachmentId = message_attachment.attachmentId) LEFT JOIN file_upload ON (file_upload.id = attachment_upload.id) WHERE message.syncingState = :status")
    public abstract Flow<List<String>> observeUploadStates(MessageStatus status);

    /**
     * The creation time of the newest message of the channel, or an empty list if it has none.
     */
    @Query("SELECT created FROM message WHERE channelId = :channelId ORDER BY created DESC LIMIT 1")
    public abstract List<Long> getLatestMessageCreated(String channelId);

    /**
     * Position of the message in its channel, newest first, or -1 if there is no such message.
     */
    @Query("SELECT CASE WHEN EXISTS(SELECT 1 FROM message WHERE id = :messageId) THEN (SELECT COUNT(*) FROM message WHERE channelId = :channelId AND created > (SELECT created FROM message WHERE id = :messageId)) ELSE -1 END")
    public abstract Flow<Integer> getMessageIndex(String channelId, String messageId);

    @Query("SELECT * FROM message WHERE serverId = :serverId LIMIT 1")
    public abstract Message findByServerId(String serverId);

    /**
     * The channel's messages that are not deleted, newest first, as pages for the message list.
     */
    @Query("SELECT * FROM message WHERE channelId = :channelId AND deleted = 0 ORDER BY created DESC")
    public abstract DataSource.Factory<Integer, Message> pageMessages(String channelId);

    /**
     * How many messages of the channel the contact has not read yet, or null when none are counted.
     */
    @Query("SELECT count FROM unread_message_count WHERE channelId = :channelId AND contactId = :contactId")
    public abstract Integer findUnreadCount(String channelId, String contactId);

    /**
     * The same count, again after every change; null while none is counted.
     */
    @Query("SELECT count FROM unread_message_count WHERE channelId = :channelId AND contactId = :contactId")
    public abstract LiveData<Integer> observeUnreadCount(String channelId, String contactId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<Message> messages);

    /**
     * Ids of the messages the server has not accepted yet, again after every change.
     */
    @Query("SELECT id FROM message WHERE serverId IS NULL")
    public abstract Flow<List<String>> selectNonSyncedMessagesCount();

    /**
     * Unlinks messages from the attachment id; returns the number of links removed.
     */
    @Query("DELETE FROM message_attachment WHERE attachmentId = :attachmentId")
    public abstract int deleteAttachmentLinks(String attachmentId);

    @Query("DELETE FROM message WHERE channelId = :channelId")
    public abstract void deleteByChannel(String channelId);

    /**
     * Id of the message at offset among the channel's messages from others, newest first; an
     * empty list past the last one.
     */
    @Query("SELECT id FROM message WHERE channelId = :channelId AND deleted = 0 AND contact IS NOT :contactId ORDER BY created DESC LIMIT 1 OFFSET :offset")
    protected abstract Flow<List<String>> observeMessageIdAt(long offset, String channelId, String contactId);

    /**
     * Id of the message at offset among the channel's messages not written by contactId, newest
     * first, again after every change; an empty string when there is none.
     */
    public Observable<String> loadMessages(long offset, String channelId, String contactId) {
        return RxConvertKt.asObservable(observeMessageIdAt(offset, channelId, contactId), EmptyCoroutineContext.INSTANCE)
                .map(ids -> ids.isEmpty() ? "" : ids.get(0));
    }
}
