package app.realtime

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.comment.ChannelRepository
import app.comment.MessageRepository
import app.entity.Message
import app.entity.MessageStatus
import app.links.UuidGenerator
import app.sync.SyncMarkerDaoFactory
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.model.receive.MessageResponse
import com.quaranix.messenger.android.io.model.send.SendMessageRequest
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import storage.SharedPrefsStorage
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.CoroutineContext

/**
 * Sending the messages written on this device: what becomes of a message the backend stores, refuses or cannot be
 * reached for; the direction of the sync, which asks only for the messages after the newest one synced; and a change
 * that the backend took while a sync ran, which the sync must not store over.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelSyncerTest {

    private lateinit var database: CoyoDatabase
    private lateinit var messageRepository: MessageRepository
    private val scope = CoroutineScope(Dispatchers.IO)
    private val sent = mutableListOf<String>()

    /** Each text decides the backend's answer: stored, refused or unreachable. */
    private val api = Proxy.newProxyInstance(CoyoApiInterface::class.java.classLoader, arrayOf(CoyoApiInterface::class.java)) { _, method, args ->
        check(method.name == "sendMessage") { method.name }
        val text = (args[1] as SendMessageRequest).message
        synchronized(sent) { sent += text }
        when (text) {
            "refused" -> Single.error<MessageResponse>(HttpException(Response.error<Any>(400, "{}".toResponseBody())))
            "unreachable" -> Single.error<MessageResponse>(IOException("No route to host"))
            else -> Single.just(MessageResponse("server-$text", args[0] as String, text, 5000L, "me"))
        }
    } as CoyoApiInterface

    @Before
    fun setUp() {
        database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), CoyoDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        messageRepository = MessageRepository(database, UuidGenerator())
    }

    @After
    fun tearDown() {
        scope.cancel()
        database.close()
    }

    @Test
    fun aStoredMessageKeepsItsRowAndTakesTheBackendsIdAndARefusedOneIsNotSentAgain() {
        val syncer = syncer(api, Dispatchers.IO)
        messageRepository.saveMessages(listOf(sending("local-1", "hello", 1000L), sending("local-2", "refused", 2000L)))

        scope.launch { syncer.sendUnsentMessages() }
        waitFor { stored("local-1").syncingState == MessageStatus.DELIVERED && stored("local-2").syncingState == MessageStatus.NOT_DELIVERED }

        assertEquals("server-hello", stored("local-1").serverId)
        assertEquals(5000L, stored("local-1").created)

        // A message written while the backend cannot be reached stays to be sent
        messageRepository.saveMessages(listOf(sending("local-3", "unreachable", 3000L)))
        waitFor { synchronized(sent) { "unreachable" in sent } }
        assertEquals(MessageStatus.SENDING, stored("local-3").syncingState)
        // A later change may send it again; the refused one is not
        assertEquals(listOf("hello", "refused", "unreachable"), synchronized(sent) { sent.take(3) })
        assertEquals(1, synchronized(sent) { sent.count { it == "refused" } })
    }

    @Test
    fun aSyncAsksForTheMessagesAfterTheNewestSyncedOneAndAFinishedSyncAsksNothingUntilReset() = runBlocking {
        val asked = mutableListOf<Long>()
        val served = mutableListOf(
            MessageResponse("server-1", "channel-1", "Hello", 10L, "anna"),
            MessageResponse("server-2", "channel-1", "Hi", 20L, "me")
        )
        val syncApi = Proxy.newProxyInstance(CoyoApiInterface::class.java.classLoader, arrayOf(CoyoApiInterface::class.java)) { _, method, args ->
            when (method.name) {
                "getChannels" -> Single.just(emptyList<ChannelResponse>())
                "getMessagesSince" -> {
                    val since = args[0] as Long
                    asked += since
                    Single.just(served.filter { it.created > since })
                }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as CoyoApiInterface
        val syncer = syncer(syncApi, Dispatchers.Unconfined)

        syncer.sync()
        syncer.sync()
        served += MessageResponse("server-3", "channel-1", "Lunch?", 30L, "anna")
        syncer.reset()
        syncer.sync()

        assertEquals(listOf(0L, 20L), asked)
        assertEquals(30L, messageRepository.getLastMessageTime("channel-1"))
    }

    @Test
    fun aChangeThatTheBackendTookWhileASyncRunsIsStoredAfterTheSyncSoTheSyncCannotUndoIt() {
        val messagesAsked = CountDownLatch(1)
        val messagesAnswered = CountDownLatch(1)
        val syncApi = Proxy.newProxyInstance(CoyoApiInterface::class.java.classLoader, arrayOf(CoyoApiInterface::class.java)) { _, method, _ ->
            when (method.name) {
                "getChannels" -> Single.just(listOf(ChannelResponse("group-1")))
                "getMessagesSince" -> Single.fromCallable {
                    messagesAsked.countDown()
                    messagesAnswered.await()
                    emptyList<MessageResponse>()
                }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as CoyoApiInterface
        val syncer = syncer(syncApi, Dispatchers.IO)

        // The sync has read the channel list when the user leaves the channel
        val sync = scope.launch { syncer.sync() }
        messagesAsked.await()
        var storedWhenLeft = -1
        val left = syncer.whileNotSyncing {
            storedWhenLeft = storedChannels()
            database.channelDao().delete("group-1")
        }.subscribeOn(Schedulers.io()).test()
        // Time enough for a change that doesn't wait for the sync to run before the sync stores the channels
        Thread.sleep(500)
        messagesAnswered.countDown()
        left.await().assertComplete()
        runBlocking { sync.join() }

        assertEquals(1, storedWhenLeft)
        assertEquals(0, storedChannels())
    }

    private fun syncer(api: CoyoApiInterface, dispatcher: CoroutineContext): ModelSyncer {
        val prefs = SharedPrefsStorage(ApplicationProvider.getApplicationContext())
        return ModelSyncer(api, messageRepository, ChannelRepository(database, SyncMarkerDaoFactory(prefs), prefs, messageRepository), database, prefs, dispatcher)
    }

    private fun storedChannels() = database.query("SELECT id FROM channel", null).use { it.count }

    private fun sending(id: String, text: String, created: Long) =
        Message(id, null, "channel-1", text, null, null, null, created, "me", null, MessageStatus.SENDING, false, false)

    /** The stored message, read in one transaction so that a send in between cannot hide it. */
    private fun stored(id: String): Message = database.runInTransaction(Callable {
        MessageStatus.entries.flatMap { database.messageDao().getMessagesWithUploads(it) }.map { it.message }.first { it.id == id }
    })

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
    }
}
