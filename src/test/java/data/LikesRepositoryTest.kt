package data

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.ReactionResponse
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import model.TargetKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The reactions list: pages of 20 from the backend, kept in the backend's order, and a refresh
 * that replaces what was stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LikesRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var database: CoyoMemoryDatabase
    private val requested = mutableListOf<List<Any>>()
    private var reactions = (1..25).map { ReactionResponse("user-$it", "User $it", "user", "LIKE") }
    private val post = TargetKey("post-1", "timeline-item")

    @Before
    fun setUp() {
        database = Room.inMemoryDatabaseBuilder(context, CoyoMemoryDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() {
        database.close()
    }

    private fun repository(): LikesRepository {
        val api = Proxy.newProxyInstance(CoyoApiInterface::class.java.classLoader, arrayOf(CoyoApiInterface::class.java)) { _, method, args ->
            when (method.name) {
                "getLikes" -> {
                    requested += listOf(args[0], args[1], args[2], args[3])
                    val offset = args[2] as Int
                    reactions.drop(offset).take(args[3] as Int)
                }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as CoyoApiInterface
        return LikesRepository(api, database)
    }

    private fun storedIds(key: TargetKey): List<String> =
        database.query("SELECT id FROM likesEntity WHERE targetId = ? AND targetType = ? ORDER BY position", arrayOf(key.id, key.type)).use {
            generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
        }

    @Test
    fun pagesAreLoadedTwentyAtATimeInOrder() = runBlocking {
        val repository = repository()

        repository.refreshReactions(post)
        repository.sync(false, post, 20)

        assertEquals(listOf(listOf("timeline-item", "post-1", 0, 20), listOf("timeline-item", "post-1", 20, 20)), requested)
        assertEquals((1..25).map { "user-$it" }, storedIds(post))
        assertEquals(25, database.likesDao().count("post-1", "timeline-item"))
    }

    @Test
    fun aRefreshReplacesWhatWasStored() = runBlocking {
        val repository = repository()
        repository.refreshReactions(post)
        repository.sync(false, post, 20)

        reactions = listOf(ReactionResponse("user-9", "User 9", "user", "LOVE"))
        repository.refreshReactions(post)

        assertEquals(listOf("user-9"), storedIds(post))
    }

    @Test
    fun eachTargetKeepsItsOwnReactions() = runBlocking {
        val repository = repository()
        repository.refreshReactions(post)
        reactions = listOf(ReactionResponse("page-1", "A page", "page"))
        repository.refreshReactions(TargetKey("comment-1", "comment"))

        assertEquals(20, storedIds(post).size)
        assertEquals(listOf("page-1"), storedIds(TargetKey("comment-1", "comment")))
    }
}
