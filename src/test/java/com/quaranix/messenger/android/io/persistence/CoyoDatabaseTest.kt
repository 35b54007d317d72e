package com.quaranix.messenger.android.io.persistence

import android.app.Application
import androidx.room.Room
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.test.core.app.ApplicationProvider
import app.entity.ChannelDraft
import app.entity.ChannelMember
import app.entity.MessageCreator
import app.entity.UnreadMessageCount
import com.quaranix.messenger.android.io.model.AttachmentType
import com.quaranix.messenger.android.io.model.UploadState
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import entity.TimelineScreenState
import java.util.concurrent.Callable
import model.FileUpload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The channel tables of CoyoDatabase, the statements the repositories run on them, the query
 * observable and the in-memory database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoyoDatabaseTest {

    private lateinit var database: CoyoDatabase

    @Before
    fun setUp() {
        database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), CoyoDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() {
        database.close()
    }

    private fun count(sql: String, vararg args: Any): Long =
        database.query(SimpleSQLiteQuery(sql, args)).use { it.moveToFirst(); it.getLong(0) }

    private fun runDelete(statement: androidx.room.SharedSQLiteStatement, channelId: String) {
        val stmt = statement.acquire()
        stmt.bindString(1, channelId)
        try {
            stmt.executeUpdateDelete()
        } finally {
            statement.release(stmt)
        }
    }

    @Test
    fun channelIsStoredWithItsMembersAndObserved() {
        val channel = MessageCreator("channel-1", ChannelType.GROUP, "Team", 3L, 40L, null, listOf("contact-1", "contact-2"), false, null)

        val inserted = database.channelDao().insert(channel)
        database.channelMemberDao().insert(ChannelMember("channel-1", "contact-1", true, true))
        database.channelMemberDao().insert(ChannelMember("channel-1", "contact-2", false, true))

        assertEquals(channel, inserted)
        assertEquals(channel, database.channelDao().observeChannel("channel-1").blockingFirst())
        assertEquals(2L, count("SELECT COUNT(*) FROM channel_member WHERE channelId = ?", "channel-1"))

        runDelete(database.channelMemberDao().deleteByChannelStatement, "channel-1")

        assertEquals(0L, count("SELECT COUNT(*) FROM channel_member WHERE channelId = ?", "channel-1"))
    }

    @Test
    fun draftIsReplacedAndDeletedByChannel() {
        database.channelDraftDao().insert(ChannelDraft("channel-1", "first"))
        database.channelDraftDao().insert(ChannelDraft("channel-1", "second"))
        database.channelDraftDao().insert(ChannelDraft("channel-2", "other"))

        assertEquals(1L, count("SELECT COUNT(*) FROM channel_draft WHERE channelId = ? AND draft = ?", "channel-1", "second"))

        runDelete(database.channelDao().deleteByChannelIdStatement, "channel-1")

        assertEquals(0L, count("SELECT COUNT(*) FROM channel_draft WHERE channelId = ?", "channel-1"))
        assertEquals(1L, count("SELECT COUNT(*) FROM channel_draft WHERE channelId = ?", "channel-2"))
    }

    @Test
    fun uploadStaysPendingUntilUpdatedAsUploaded() {
        val dao = database.fileUploadDao()
        val upload = FileUpload("upload-1", null, "content://picked/1", "a.pdf", "application/pdf", 10L, 5L, null, UploadState.PENDING, false)

        assertSame(upload, dao.insert(upload))
        dao.upsert(FileUpload("upload-1", null, "content://picked/1", "renamed.pdf", "application/pdf", 10L, 5L, null, UploadState.PENDING, false))
        assertEquals("renamed.pdf", dao.getPendingUploads().blockingFirst().single().filename)

        dao.update(FileUpload("upload-1", "file-9", "content://picked/1", "renamed.pdf", "application/pdf", 10L, 5L, 6L, UploadState.UPLOADED, false))

        assertTrue(dao.getPendingUploads().blockingFirst().isEmpty())
        assertEquals(1L, count("SELECT COUNT(*) FROM file_upload WHERE uploaded IS NOT NULL AND uploadState = 'UPLOADED'"))
    }

    @Test
    fun queryObservableEmitsAgainWhenItsTableChanges() {
        database.unreadMessageCountDao().insert(UnreadMessageCount(2L, "channel-1", "contact-1"))
        val sum = Callable {
            count("SELECT sum(count) FROM unread_message_count WHERE contactId = ?", "contact-1")
        }
        val observer = d9.q0_2.a(database, arrayOf("unread_message_count"), sum).test()
        observer.awaitCount(1)

        database.unreadMessageCountDao().insert(UnreadMessageCount(3L, "channel-2", "contact-1"))
        observer.awaitCount(2)

        observer.assertValueAt(0, 2L)
        observer.assertValueAt(1, 5L)
        observer.dispose()
    }

    @Test
    fun memoryDatabaseKeepsPermissionsAndAttachments() {
        val memory = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), CoyoMemoryDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        try {
            memory.permissionsDao().insert(TimelineScreenState("item-1", true, true, false, true, false, null, null, true))
            memory.attachmentDao().insertAll(listOf(
                Attachment("attachment-1", "file-1", "comment-1", "a.pdf", "application/pdf", AttachmentType.PDF, 10L, 1L, null, null, null, AttachmentStorage.LOCAL_FILE_LIBRARY, true)
            ))

            val permissions = memory.query(SimpleSQLiteQuery("SELECT edit, share, sticky FROM permissions WHERE id = 'item-1'")).use {
                it.moveToFirst(); listOf(it.getInt(0), it.getInt(1), it.getInt(2))
            }
            assertEquals(listOf(1, 0, 1), permissions)
            assertEquals(1, memory.query(SimpleSQLiteQuery("SELECT * FROM attachment")).use { it.count })
        } finally {
            memory.close()
        }
    }
}
