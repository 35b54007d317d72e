package app.comment

import ag.Channel
import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.entity.Message
import app.entity.MessageCreator
import app.entity.MessageStatus
import app.entity.UploadAttachment
import app.links.UuidGenerator
import com.quaranix.messenger.android.io.model.AttachmentType
import com.quaranix.messenger.android.io.model.UploadState
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.data.Attachment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * MessageRepository over a real CoyoDatabase kept in memory: saving messages, linking uploads to a
 * message being sent and reading them back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageRepositoryTest {

    private lateinit var database: CoyoDatabase
    private lateinit var repository: MessageRepository

    @Before
    fun setUp() {
        database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), CoyoDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        repository = MessageRepository(database, UuidGenerator())
    }

    @After
    fun tearDown() {
        database.close()
    }

    private fun message(id: String, serverId: String?, created: Long, status: MessageStatus) =
        Message(id, serverId, "channel-1", "hello $id", null, null, null, created, "contact-1", null, status, false, false)

    private fun insertUpload(id: String, filename: String, contentType: String, state: UploadState) {
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO file_upload (id, serverUid, localUri, filename, contentType, length, created, uploaded, uploadState, sendOriginalFile) VALUES (?, ?, ?, ?, ?, 2048, 5, NULL, ?, 0)",
            arrayOf(id, if (state == UploadState.UPLOADED) "file-9" else null, "content://picked/$id", filename, contentType, state.name)
        )
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO attachment_upload (id, attachmentId, channelId) VALUES (?, NULL, ?)",
            arrayOf(id, "channel-1")
        )
    }

    @Test
    fun saveMessages_newMessageGetsAnIdAndAServerIdMarksItDelivered() = runBlocking {
        val saved = repository.saveMessages(listOf(
            message("-1", null, 10L, MessageStatus.SENDING),
            message("local-2", "server-2", 20L, MessageStatus.SENDING)
        ))

        assertNotEquals("-1", saved[0].id)
        assertEquals(MessageStatus.SENDING, saved[0].syncingState)
        assertEquals("local-2", saved[1].id)
        assertEquals(MessageStatus.DELIVERED, saved[1].syncingState)
        assertEquals(saved[1], database.messageDao().findByServerId("server-2"))
        assertEquals(20L, repository.getLastMessageTime("channel-1"))
    }

    @Test
    fun saveMessages_resyncedMessageKeepsItsLocalId() {
        repository.saveMessages(listOf(message("local-1", "server-1", 10L, MessageStatus.DELIVERED)))

        val saved = repository.saveMessages(listOf(message("-1", "server-1", 10L, MessageStatus.SENDING)))

        assertEquals("local-1", saved[0].id)
        assertEquals(1, database.messageDao().getMessagesWithUploads(MessageStatus.DELIVERED).size)
    }

    @Test
    fun assignUploads_linksTheChannelsUnassignedUploadsToTheMessage() = runBlocking {
        insertUpload("upload-1", "photo.png", "image/png", UploadState.UPLOADED)
        val sending = message("message-1", null, 30L, MessageStatus.SENDING)

        repository.assignUploads(sending)

        val sendingMessages = repository.getSendingMessages()
        assertEquals(1, sendingMessages.size)
        assertEquals(sending, sendingMessages[0].message)
        val upload = sendingMessages[0].uploads.single() as UploadAttachment
        assertEquals("upload-1", upload.fileUpload.id)
        assertEquals(UploadState.UPLOADED, upload.fileUpload.uploadState)
        val attachment = database.attachmentDao().getByMessageId("message-1").single()
        assertEquals(upload.attachmentUpload.attachmentId, attachment.id)
        assertEquals("file-9", attachment.originalId)
        assertEquals(AttachmentType.IMAGE, attachment.type)
        assertEquals(AttachmentStorage.LOCAL_BLOB_STORAGE, attachment.storageType)
        assertTrue(database.uploadDao().getUnassignedUploads("channel-1").isEmpty())
    }

    @Test
    fun getSendingMessages_messageWithoutUploadsHasAnEmptyUploadList() = runBlocking {
        repository.saveMessages(listOf(message("message-1", null, 30L, MessageStatus.SENDING)))

        val sendingMessages = repository.getSendingMessages()

        assertEquals(1, sendingMessages.size)
        assertTrue(sendingMessages[0].uploads.isEmpty())
    }

    @Test
    fun saveMessagesWithAttachments_updatesMatchingAttachmentsInPlace() {
        val stored = message("message-1", "server-1", 10L, MessageStatus.DELIVERED)
        val local = Attachment("attachment-1", null, "channel-1", "photo.png", "image/png", AttachmentType.IMAGE, 2048L, 5L, null, null, "content://picked/1", AttachmentStorage.LOCAL_BLOB_STORAGE, true)
        repository.saveMessagesWithAttachments(emptyList(), mapOf(stored to listOf(local)))
        val storedId = database.attachmentDao().getByMessageId("message-1").single().id

        val fromServer = Attachment("-1", "file-9", "channel-1", "photo.png", "image/png", AttachmentType.IMAGE, 2048L, 5L, null, "https://files.example/9", null, AttachmentStorage.LOCAL_BLOB_STORAGE, true)
        repository.saveMessagesWithAttachments(emptyList(), mapOf(stored to listOf(fromServer)))

        val attachment = database.attachmentDao().getByMessageId("message-1").single()
        assertEquals(storedId, attachment.id)
        assertEquals("file-9", attachment.originalId)
        assertEquals("https://files.example/9", attachment.filteredContentUri)
    }

    @Test
    fun getChannel_unknownChannelIsEmpty() {
        assertSame(Channel.EMPTY, repository.getChannel("channel-1"))
    }

    @Test
    fun observeMessageIndex_countsNewerMessagesOrGivesMinusOne() = runBlocking {
        repository.saveMessages(listOf(
            message("message-1", "server-1", 10L, MessageStatus.DELIVERED),
            message("message-2", "server-2", 20L, MessageStatus.DELIVERED)
        ))

        assertEquals(1, repository.observeMessageIndex("channel-1", "message-1").first())
        assertEquals(-1, repository.observeMessageIndex("channel-1", "missing").first())
    }

    @Test
    fun unsentMessagesPendingUploadsAndChannelsAreObserved() = runBlocking {
        repository.saveMessages(listOf(message("message-1", null, 30L, MessageStatus.SENDING)))
        insertUpload("upload-1", "report.pdf", "application/pdf", UploadState.PENDING)

        assertEquals(listOf("message-1"), repository.messageDao.selectNonSyncedMessagesCount().first())
        val pending = database.fileUploadDao().getPendingUploads().blockingFirst()
        assertEquals("report.pdf", pending.single().filename)
        assertNull(pending.single().serverUid)
        assertSame(MessageCreator.EMPTY, database.channelDao().observeChannel("channel-1").blockingFirst())
    }
}
