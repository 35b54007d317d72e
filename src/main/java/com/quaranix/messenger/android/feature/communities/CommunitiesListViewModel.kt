package com.quaranix.messenger.android.feature.communities

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.t0_2
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import kotlinx.coroutines.runBlocking
import pc.BaseViewModel
import repository.CommunityRepository
import translations.TranslationsRepository
import kotlin.coroutines.CoroutineContext

class CommunitiesListViewModel(
    private val communityRepository: CommunityRepository,
    private val dbDispatcher: CoroutineContext,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository) {

    /**
     * The list this screen shows; a missing argument shows all communities.
     */
    val localType: CommunityLocalType =
        CommunityLocalType.valueOf(savedStateHandle.get<String>("localType") ?: CommunityLocalType.ALL.name)

    /**
     * True from a (re)load until the screen has shown its result.
     */
    val loading = t0_2(true)

    private val dataSourceFactory = object : DataSource.Factory<Int, Community>() {
        override fun create(): DataSource<Int, Community> = CommunitiesDataSource()
    }

    val communities: LiveData<PagedList<Community>> = LivePagedListBuilder(
        dataSourceFactory,
        PagedList.Config.Builder().setPageSize(PAGE_SIZE).setEnablePlaceholders(false).build()
    ).build()

    /**
     * Drops the loaded communities and loads the first page again.
     */
    fun refresh() {
        loading.m(true)
        communities.value?.dataSource?.invalidate()
    }

    /**
     * Loads from the backend on the paging fetch thread, a page at a time.
     */
    private inner class CommunitiesDataSource : PositionalDataSource<Community>() {

        override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Community>) {
            callback.onResult(load(0, params.requestedLoadSize), 0)
        }

        override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Community>) {
            callback.onResult(load(params.startPosition, params.loadSize))
        }

        // A failed load ends the list where it is; the next refresh asks again.
        private fun load(offset: Int, limit: Int): List<Community> = try {
            runBlocking(dbDispatcher) { communityRepository.fetchCommunities(localType, offset, limit) }
        } catch (e: Exception) {
            emptyList()
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
