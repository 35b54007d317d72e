package domain

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.data.Page
import com.quaranix.messenger.android.io.persistence.data.Page.Companion.PageLocalType
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Page subscriptions: subscribing marks the page in every list and adds it to the subscribed
 * list, unsubscribing takes it off again; the backend is told each time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var database: CoyoDatabase
    private val calls = mutableListOf<String>()
    private var pages = (1..3).map { page("page-$it", subscribed = it == 3) }

    @Before
    fun setUp() {
        database = Room.inMemoryDatabaseBuilder(context, CoyoDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() {
        database.close()
    }

    private fun page(id: String, subscribed: Boolean) = Page().apply {
        this.id = id
        title = "Title of $id"
        isSubscribed = subscribed
    }

    private fun repository(): PageRepository {
        val api = Proxy.newProxyInstance(CoyoApiInterface::class.java.classLoader, arrayOf(CoyoApiInterface::class.java)) { _, method, args ->
            when (method.name) {
                "getPages" -> {
                    val type = args[0] as PageLocalType
                    calls += "getPages $type ${args[1]} ${args[2]}"
                    pages.filter { type == PageLocalType.ALL || it.isSubscribed }.drop(args[1] as Int).take(args[2] as Int)
                }
                "subscribePage", "unsubscribePage" -> {
                    calls += "${method.name} ${args[0]}"
                    Unit
                }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as CoyoApiInterface
        return PageRepository(api, database.pageDao())
    }

    private fun stored(type: PageLocalType): List<Pair<String, Boolean>> =
        database.query("SELECT id, isSubscribed FROM page WHERE localType = ? ORDER BY rowid", arrayOf(type.name)).use {
            generateSequence { if (it.moveToNext()) it.getString(0) to (it.getInt(1) == 1) else null }.toList()
        }

    @Test
    fun listsAreStoredPerTypeInTheBackendsOrder() = runBlocking {
        val repository = repository()

        repository.loadMore(0, PageLocalType.ALL, 12)
        repository.loadMore(0, PageLocalType.SUBSCRIBED, 12)

        assertEquals(listOf("getPages ALL 0 12", "getPages SUBSCRIBED 0 12"), calls)
        assertEquals(listOf("page-1" to false, "page-2" to false, "page-3" to true), stored(PageLocalType.ALL))
        assertEquals(listOf("page-3" to true), stored(PageLocalType.SUBSCRIBED))
        assertEquals(3, database.pageDao().countByPageLocalType(PageLocalType.ALL))
    }

    @Test
    fun subscribingAddsThePageToTheSubscribedList() = runBlocking {
        val repository = repository()
        repository.loadMore(0, PageLocalType.ALL, 12)
        repository.loadMore(0, PageLocalType.SUBSCRIBED, 12)

        repository.subscribe(pages[0])

        assertEquals("subscribePage page-1", calls.last())
        assertEquals(listOf("page-1" to true, "page-2" to false, "page-3" to true), stored(PageLocalType.ALL))
        assertEquals(setOf("page-1" to true, "page-3" to true), stored(PageLocalType.SUBSCRIBED).toSet())
    }

    @Test
    fun unsubscribingTakesThePageOffTheSubscribedList() = runBlocking {
        val repository = repository()
        repository.loadMore(0, PageLocalType.ALL, 12)
        repository.loadMore(0, PageLocalType.SUBSCRIBED, 12)

        repository.unsubscribe(pages[2])

        assertEquals("unsubscribePage page-3", calls.last())
        assertEquals(listOf("page-1" to false, "page-2" to false, "page-3" to false), stored(PageLocalType.ALL))
        assertEquals(emptyList<Pair<String, Boolean>>(), stored(PageLocalType.SUBSCRIBED))
    }

    @Test
    fun aReloadReplacesTheStoredList() = runBlocking {
        val repository = repository()
        repository.loadMore(0, PageLocalType.ALL, 12)
        pages = listOf(pages[1])

        repository.reload(PageLocalType.ALL, 12)

        assertEquals(listOf("page-2" to false), stored(PageLocalType.ALL))
        assertEquals(1, database.pageDao().countByPageLocalType(PageLocalType.ALL))
    }
}
