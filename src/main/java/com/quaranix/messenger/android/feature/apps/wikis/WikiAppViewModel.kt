package com.quaranix.messenger.android.feature.apps.wikis

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import data.WikiRepository
import errors.ViewModelErrorHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pc.BaseViewModel
import translations.TranslationsRepository

class WikiAppViewModel(
    private val wikiRepository: WikiRepository,
    private val errorHandler: ViewModelErrorHandler,
    private val dbDispatcher: CoroutineContext,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository) {

    val senderId: String = savedStateHandle.get<String>("senderId") ?: ""
    val appId: String = savedStateHandle.get<String>("appId") ?: ""

    val articles = MutableLiveData<List<WikiArticle>>(emptyList())
    val loading = MutableLiveData(false)

    init {
        refresh()
    }

    fun refresh() {
        loading.value = true
        viewModelScope.launch {
            try {
                articles.value = withContext(dbDispatcher) { wikiRepository.articles(senderId, appId) }
            } catch (e: Exception) {
                errorHandler.handle(e)
            }
            loading.value = false
        }
    }
}
