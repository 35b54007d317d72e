package com.quaranix.messenger.android.feature.apps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.io.model.receive.AppResponse
import data.AppContentRepository
import errors.ViewModelErrorHandler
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

    val apps = MutableLiveData<List<AppResponse>>(emptyList())
    val loading = MutableLiveData(false)

    init {
        refresh()
    }

    fun refresh() {
        loading.value = true
        viewModelScope.launch {
            try {
                apps.value = withContext(dbDispatcher) { appContentRepository.apps(senderId) }
            } catch (e: Exception) {
                errorHandler.handle(e)
            }
            loading.value = false
        }
    }
}
