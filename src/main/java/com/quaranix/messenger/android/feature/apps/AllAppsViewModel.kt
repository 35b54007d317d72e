package com.quaranix.messenger.android.feature.apps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.quaranix.messenger.android.io.model.receive.AppResponse
import data.AppContentRepository
import errors.ViewModelErrorHandler
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AllAppsViewModel(
    private val dbDispatcher: CoroutineContext,
    private val appContentRepository: AppContentRepository,
    private val errorHandler: ViewModelErrorHandler,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The page or community whose apps are listed.
     */
    val senderId: String = savedStateHandle.get<String>("senderId") ?: ""

    val apps = MutableLiveData<PagedList<AppResponse>>()
    val loading = MutableLiveData(false)

    init {
        refresh()
    }

    fun refresh() {
        loading.value = true
        viewModelScope.launch {
            try {
                val loaded = withContext(dbDispatcher) { appContentRepository.apps(senderId) }
                // The list is already in memory, so pages are handed out on the calling thread.
                val inPlace = Executor { it.run() }
                apps.value = PagedList.Builder(AppListDataSource(loaded), PAGE_SIZE)
                    .setNotifyExecutor(inPlace)
                    .setFetchExecutor(inPlace)
                    .build()
            } catch (e: Exception) {
                errorHandler.handle(e)
            }
            loading.value = false
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
