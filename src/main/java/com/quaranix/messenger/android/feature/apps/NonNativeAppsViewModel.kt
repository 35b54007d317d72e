package com.quaranix.messenger.android.feature.apps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.io.model.receive.AppResponse
import data.AppContentRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pc.BaseViewModel
import translations.TranslationsRepository

/**
 * An app the app can't show itself; its screen offers to open it in the browser.
 */
class NonNativeAppsViewModel(
    private val appContentRepository: AppContentRepository,
    private val dbDispatcher: CoroutineContext,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository) {

    private val senderId: String = savedStateHandle.get<String>("senderId") ?: ""
    private val appId: String = savedStateHandle.get<String>("appId") ?: ""

    /**
     * Null until the app is loaded; a failed load leaves it null.
     */
    var appResponse: AppResponse? = null
        private set

    val appName = MutableLiveData<String>()

    init {
        viewModelScope.launch {
            val app = runCatching {
                withContext(dbDispatcher) { appContentRepository.app(senderId, appId) }
            }.getOrNull()
            appResponse = app
            app?.let { appName.value = it.name }
        }
    }
}
