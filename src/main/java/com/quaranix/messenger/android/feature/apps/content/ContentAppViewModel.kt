package com.quaranix.messenger.android.feature.apps.content

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.io.model.receive.AppContentResponse
import data.AppContentRepository
import errors.ViewModelErrorHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pc.BaseViewModel
import translations.TranslationsRepository

class ContentAppViewModel(
    private val appContentRepository: AppContentRepository,
    private val errorHandler: ViewModelErrorHandler,
    translationsRepository: TranslationsRepository,
    private val dbDispatcher: CoroutineContext,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository) {

    val senderId: String = savedStateHandle.get<String>("senderId") ?: ""
    val appId: String = savedStateHandle.get<String>("appId") ?: ""

    val content = MutableLiveData<AppContentResponse>()
    val loading = MutableLiveData(false)

    init {
        refresh()
    }

    fun refresh() {
        loading.value = true
        viewModelScope.launch {
            try {
                content.value = withContext(dbDispatcher) { appContentRepository.content(senderId, appId) }
            } catch (e: Exception) {
                errorHandler.handle(e)
            }
            loading.value = false
        }
    }
}
