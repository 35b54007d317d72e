package app.comment

import ag.AttachmentUpload
import ag.Channel
import ag.Contact
import model.FileUpload
import app.entity.Message
import ag.MessageAttachment
import app.entity.MessageStatus
import app.entity.UploadAttachment
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.DbException
import com.quaranix.messenger.android.io.persistence.data.Attachment
import timber.log.Timber
import app.enumswitch.AttachmentTypeResolver
import app.links.Uniqizer
import app.channel.ui.MessageWithUploads
import app.database.AttachmentDao
import zf.ChannelCursorDao
import dao.ChannelDao
import zf.ContactDao
import app.database.MessageDao
import zf.UploadDao
import zf.UploadLinkDao
import app.database.UserDao

/**
 * Stores and reads chat messages together with their attachments and upload links, resolving local
 * message ids against server ids before anything is written.
 */
class MessageRepository(
    database: CoyoDatabase,
    private val uniquizer: Uniqizer
) {

    /**
     * Each DAO is fetched once at construction; only messageDao is exposed to callers.
     */
    val messageDao: MessageDao = database.messageDao()
    private val channelDao: ChannelDao = database.channelDao()
    private val attachmentDao: AttachmentDao = database.attachmentDao()
    private val uploadLinkDao: UploadLinkDao = database.uploadLinkDao()
    private val uploadDao: UploadDao = database.uploadDao()
    private val contactDao: ContactDao = database.contactDao()
    private val channelCursorDao: ChannelCursorDao = database.channelCursorDao()
    private val userDao: UserDao = database.userDao()

    /**
     * The query yields rows that share a message id; grouping merges them into one
     * MessageWithUploads, taking the message from the first row and keeping the order in which
     * messages first appear.
     */
    suspend fun getSendingMessages(): List<MessageWithUploads> {
        val sendingMessages = messageDao.getMessagesWithUploads(MessageStatus.SENDING)
        return sendingMessages.groupBy { it.message.id }.map { entry ->
            MessageWithUploads(
                entry.value[0].message,
                entry.value.filter {
                    // Rows with a null or NONE upload state or file are dropped, so a sending
                    // message without usable uploads still appears, with an empty upload list.
                    it.uploadState != null && it.fileUpload != null &&
                    it.uploadState != AttachmentUpload.NONE &&
                    it.fileUpload != FileUpload.NONE
                }.map { UploadAttachment(it.uploadState!!, it.fileUpload!!) }
            )
        }
    }

    suspend fun getLastMessageTime(channelId: String?): Long {
        // With no stored message in the channel, the current wall-clock time in milliseconds is
        // returned; otherwise the first value of the query result is returned.
        return if (messageDao.getLatestMessageCreated(channelId).isEmpty()) {
            System.currentTimeMillis()
        } else {
            messageDao.getLatestMessageCreated(channelId).first()
        }
    }

    fun getChannel(channelId: String): Channel {
        // A null lookup and any Throwable raised by the DAO both give Channel.EMPTY, so callers
        // never see an exception from here.
        return try {
            channelCursorDao.findByChannelId(channelId) ?: Channel.EMPTY
        } catch (e: Throwable) {
            Channel.EMPTY
        }
    }

    // Position of the message within its channel, or -1 if the message does not exist
    fun observeMessageIndex(channelId: String, messageId: String) =
        messageDao.getMessageIndex(channelId, messageId)

    /**
     * The message is saved first so its resolved id, which may be an existing local id, is the one
     * linked; every upload of the channel that is not yet assigned is then turned into an
     * attachment of it.
     */
    fun assignUploads(message: Message) {
        val savedMessage = saveMessages(listOf(message))[0]
        val uploadsWithFiles = uploadDao.getUnassignedUploads(message.channelId)
        val attachments = uploadsWithFiles.map { entity ->
            Attachment(
                uniquizer.newUuid(),
                entity.upload.serverUid,
                entity.fileEntity.channelId,
                entity.upload.filename,
                entity.upload.contentType,
                AttachmentTypeResolver.resolve(entity.upload.contentType),
                entity.upload.length ?: 0L,
                entity.upload.created,
                null,
                entity.upload.localUri,
                entity.upload.localUri,
                AttachmentStorage.UNKNOWN,
                false
            )
        }
        // Each attachment is stored with LOCAL_BLOB_STORAGE and the flag set to true; the returned
        // copy differs from the built one only in its id, which is all the next step reads.
        val savedAttachments = attachments.map { attachment ->
            val attachmentId = if (attachment.id == "-1") uniquizer.newUuid() else attachment.id
            attachmentDao.insert(
                Attachment(
                    attachmentId,
                    attachment.originalId,
                    attachment.messageId,
                    attachment.path,
                    attachment.fileInfo,
                    attachment.type,
                    attachment.fileSize,
                    attachment.targetUuidOrDate,
                    attachment.displayName,
                    attachment.filteredContentUri,
                    attachment.rawContentUri,
                    AttachmentStorage.LOCAL_BLOB_STORAGE,
                    true
                )
            )
            attachment.copy(attachmentId)
        }
        // Attachments pair with uploads by position; each pair gets a link row, and the upload
        // update must touch exactly one row, otherwise DbException stops the loop.
        savedAttachments.filter { it != Attachment.EMPTY }.zip(uploadsWithFiles).forEach { (attachment, uploadWithFile) ->
            uploadLinkDao.insert(MessageAttachment(savedMessage.id, attachment.id))
            if (uploadDao.assignAttachment(attachment.id, uploadWithFile.upload.id) != 1) {
                throw DbException("Error assigning upload to attachment")
            }
        }
    }

    /**
     * Resolves each message's local id and status, writes all of them in one insertAll call, and
     * returns them in the input order.
     */
    fun saveMessages(messages: List<Message>): List<Message> {
        val updatedMessages = messages.map { message ->
            val serverId = message.serverId
            // A message already stored under the same server id keeps its local id
            val existingMessage = if (serverId == null) null else messageDao.findByServerId(serverId) ?: Message.ORPHAN
            // For example, id "-1" with server id "s1", where a stored message with server id "s1"
            // has id "a", gives id "a"; without a server id, "-1" gets a fresh UUID and any other
            // id is kept.
            val id = if (existingMessage != null && existingMessage != Message.ORPHAN) existingMessage.id else if (message.id == "-1") uniquizer.newUuid() else message.id
            // A message with a server id is always stored as DELIVERED, whatever state it came
            // with.
            val syncingState = if (serverId != null) MessageStatus.DELIVERED else message.syncingState
            Message(
                id,
                serverId,
                message.channelId,
                message.message,
                message.notificationType,
                message.notificationArg1,
                message.notificationArg2,
                message.created,
                message.contact,
                message.updatedId,
                syncingState,
                message.hasAttachments,
                message.deleted
            )
        }
        messageDao.insertAll(updatedMessages)
        return updatedMessages
    }

    /** The stored attachments of the message. */
    fun getAttachments(messageId: String): List<Attachment> = attachmentDao.getByMessageId(messageId)

    /**
     * Message keys are iterated twice in the same map order, so each input message lines up with
     * its saved counterpart in the zip below.
     */
    fun saveMessagesWithAttachments(
        contacts: List<Contact>,
        messagesWithAttachments: Map<Message, List<Attachment>>
    ): List<Message> {
        val savedMessages = saveMessages(messagesWithAttachments.keys.toList())
        if (messagesWithAttachments.size != savedMessages.size) {
            // A count mismatch is passed to Timber.e, and saving continues.
            Timber.e(IllegalStateException("Messages: ${messagesWithAttachments.size}, but saved messages: ${savedMessages.size}"))
        }
        channelDao.insertContacts(contacts)
        for ((message, savedMessage) in messagesWithAttachments.keys.zip(savedMessages)) {
            val attachments = messagesWithAttachments[message] ?: emptyList()
            val messageId = savedMessage.id
            val existingAttachments = attachmentDao.getByMessageId(messageId)
            val matches = existingAttachments.map { existing ->
                existing to attachments.firstOrNull { candidate ->
                    candidate.fileSize == existing.fileSize &&
                    candidate.path == existing.path
                }
            }
            // Stored attachments are updated in place only when each one pairs up with a distinct new attachment
            if (matches.size == attachments.size && matches.size == existingAttachments.size &&
                matches.map { it.first }.distinct().size == attachments.size &&
                matches.map { it.second }.distinct().size == attachments.size &&
                matches.map { it.second }.filterNotNull().size == attachments.size
            ) {
                // For example, stored (10 bytes, "x") and (20 bytes, "y") with new attachments of
                // the same size and path match one-to-one and are updated in place, but a single
                // new (10, "x") fails the size check and triggers replacement.
                for ((existing, matching) in matches) {
                    // Values from the matched new attachment take priority, then the stored ones,
                    // with an empty string as the last resort.
                    val originalId = matching?.originalId ?: existing.originalId ?: ""
                    val contentUri = matching?.filteredContentUri ?: existing.filteredContentUri ?: ""
                    attachmentDao.updateOriginalIdAndUri(originalId, contentUri, existing.id)
                }
                // In-place updates leave the existing link rows untouched.
                continue
            }
            // The message's old links are cleared before relinking, so links to stored attachments
            // that no longer match do not remain.
            uploadLinkDao.deleteByMessageId(messageId)
            for (attachment in attachments) {
                // A fresh UUID is always assigned, so an incoming attachment id is never used as
                // the stored id.
                val copiedAttachment = attachment.copy(uniquizer.newUuid())
                attachmentDao.insert(copiedAttachment)
                uploadLinkDao.insert(MessageAttachment(messageId, copiedAttachment.id))
            }
        }
        // The returned messages carry the resolved local ids, not the ids the caller passed in.
        return savedMessages
    }
}
