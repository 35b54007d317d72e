package com.quaranix.messenger.android.feature.search

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.data.SearchRepository
import app.search.SearchableItem
import app.search.loadFilters
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.SearchFilterResponse
import com.quaranix.messenger.android.io.model.receive.SearchResultResponse
import com.quaranix.messenger.android.io.persistence.data.SearchFilter
import errors.ErrorMapper
import errors.ViewModelErrorHandler
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response
import translations.TranslationsRepository

/**
 * Page and community search: the filters offered for the domain, and how the chosen filters narrow
 * the search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val searches = mutableListOf<Triple<String, String, List<String>>>()
    private val filterRequests = mutableListOf<String>()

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

    private val api: CoyoApiInterface =
        Proxy.newProxyInstance(CoyoApiInterface::class.java.classLoader, arrayOf(CoyoApiInterface::class.java)) { _, method, args ->
            when (method.name) {
                "search" -> {
                    @Suppress("UNCHECKED_CAST")
                    searches += Triple(args[0] as String, args[1] as String, args[2] as List<String>)
                    listOf(SearchResultResponse("page-1", "Design", null, 12))
                }
                "getFilters" -> {
                    filterRequests += args[0] as String
                    Response.success(listOf(SearchFilterResponse("cat-1", 1L, 2L, "Marketing")))
                }
                "getTranslations" -> Single.never<Map<String, String>>()
                else -> throw UnsupportedOperationException(method.name)
            }
        } as CoyoApiInterface

    private fun viewModel(domain: SearchDomain) = SearchViewModel(
        Dispatchers.Unconfined,
        SearchRepository(api),
        ViewModelErrorHandler(ErrorMapper(context)),
        TranslationsRepository(context, api),
        SavedStateHandle(mapOf(SearchViewModel.EXTRA_DOMAIN to domain.name))
    )

    @Test
    fun theFiltersOfTheDomainAreLoadedOnceWithAllFirst() {
        val model = viewModel(SearchDomain.COMMUNITY)

        model.loadFilters()
        shadowOf(Looper.getMainLooper()).idle()
        model.loadFilters()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("community"), filterRequests)
        assertEquals(listOf("ALL", "cat-1"), model.availableFilters.value!!.map { it.id })
    }

    @Test
    fun aTermSearchesTheDomainWithinTheChosenFilters() {
        val model = viewModel(SearchDomain.PAGE)
        val results = mutableListOf<List<SearchableItem>>()
        model.searchResults.observeForever { results += it }

        model.selectedFilters.value = mutableListOf(SearchFilter(id = "cat-1", name = "Marketing"))
        model.searchTerm.value = "design"
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Triple("page", "design", listOf("cat-1"))), searches)
        assertEquals(listOf("page-1"), results.last().map { it.item.id })
    }

    @Test
    fun theAllFilterLeavesTheSearchUnnarrowed() {
        val model = viewModel(SearchDomain.PAGE)
        model.searchResults.observeForever { }

        model.selectedFilters.value = mutableListOf(SearchFilter(id = "ALL", name = ""), SearchFilter(id = "cat-1", name = "Marketing"))
        model.searchTerm.value = "design"
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Triple("page", "design", emptyList<String>())), searches)
    }
}
