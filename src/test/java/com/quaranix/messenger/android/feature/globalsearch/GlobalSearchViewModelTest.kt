package com.quaranix.messenger.android.feature.globalsearch

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.test.core.app.ApplicationProvider
import app.links.AnalyticsTracker
import app.search.GlobalSearchRepository
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchEntityUiModel
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchTranslationsUiModel
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchType
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.GlobalSearchResultResponse
import core.FeatureManager
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.SharedPrefsStorage
import translations.TranslationsRepository

/**
 * Global search: the hits come from the backend through GlobalSearchRepository and are shown
 * grouped by type, under a header with the counts and, for more than three groups, above a footer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlobalSearchViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val requests = mutableListOf<Pair<String, String?>>()

    @Before
    fun setUp() {
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
    }

    @After
    fun tearDown() {
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    /** A backend that answers every search with hits, or can't be reached when hits is null. */
    private fun api(hits: List<GlobalSearchResultResponse>?): CoyoApiInterface =
        Proxy.newProxyInstance(CoyoApiInterface::class.java.classLoader, arrayOf(CoyoApiInterface::class.java)) { _, method, args ->
            when (method.name) {
                "globalSearch" -> {
                    requests += args[0] as String to args[1] as String?
                    hits ?: throw IOException("unreachable")
                }
                "getTranslations" -> Single.never<Map<String, String>>()
                else -> throw UnsupportedOperationException(method.name)
            }
        } as CoyoApiInterface

    private fun viewModel(hits: List<GlobalSearchResultResponse>?): GlobalSearchViewModel {
        val api = api(hits)
        val prefs = SharedPrefsStorage(context)
        return GlobalSearchViewModel(
            TranslationsRepository(context, api),
            GlobalSearchRepository(api),
            AnalyticsTracker(prefs, FeatureManager(prefs), Dispatchers.Unconfined, MixpanelAPI.getInstance(context, "test", false))
        )
    }

    /** What the list shows, one entry a row. */
    private fun GlobalSearchViewModel.rows(): List<String> {
        val rows = mutableListOf<String>()
        results.observeForever { list ->
            rows.clear()
            list.mapTo(rows) { row ->
                when (row) {
                    is GlobalSearchTranslationsUiModel -> "header ${row.itemCount} in ${row.groupCount}"
                    is GlobalSearchEntityUiModel.Footer -> "footer ${row.searchType}"
                    is GlobalSearchEntityUiModel -> "${row::class.simpleName} ${row.uuid}"
                    else -> row.toString()
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        return rows
    }

    private fun hit(id: String, type: String) = GlobalSearchResultResponse(id, type, "Title $id")

    @Test
    fun hitsAreGroupedByTypeBetweenHeaderAndFooter() {
        val model = viewModel(
            listOf(hit("p1", "page"), hit("c1", "community"), hit("w1", "workspace"), hit("e1", "event"), hit("f1", "file"))
        )

        model.search("design", GlobalSearchType.EVERYTHING)

        assertEquals(
            listOf(
                "header 5 in 4",
                "PageOrWorkspace p1", "PageOrWorkspace w1",
                "Community c1",
                "Event e1",
                "File f1",
                "footer EVERYTHING"
            ),
            model.rows()
        )
        assertEquals(listOf("design" to null), requests)
        assertFalse(model.isLoading.value!!)
    }

    @Test
    fun threeGroupsOrFewerHaveNoFooter() {
        val model = viewModel(listOf(hit("p1", "page"), hit("p2", "page"), hit("t1", "timeline-item")))

        model.search("design", GlobalSearchType.EVERYTHING)

        assertEquals(listOf("header 3 in 2", "TimelinePost t1", "PageOrWorkspace p1", "PageOrWorkspace p2"), model.rows())
    }

    @Test
    fun aTypeFilterIsSentToTheBackend() {
        val model = viewModel(listOf(hit("p1", "page")))

        model.search("design", GlobalSearchType.PAGES)

        assertEquals(listOf("design" to "page"), requests)
        assertEquals(GlobalSearchType.PAGES, model.filterState.also { it.observeForever { } }.value)
    }

    @Test
    fun noMatchShowsOnlyTheHeaderAndAFailureShowsNothing() {
        val empty = viewModel(emptyList())
        empty.search("nothing", GlobalSearchType.EVERYTHING)
        assertEquals(listOf("header 0 in 0"), empty.rows())

        val failing = viewModel(null)
        failing.search("design", GlobalSearchType.EVERYTHING)
        assertEquals(emptyList<String>(), failing.rows())
        assertFalse(failing.isLoading.value!!)
    }
}
