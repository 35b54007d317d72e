package com.quaranix.messenger.android.feature.bookmark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.io.model.receive.BookmarkResponse
import errors.ViewModelErrorHandler
import interactor.BookmarkInteractor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pc.BaseViewModel
import translations.TranslationsRepository

class SavedBookmarkViewModel(
    private val bookmarkInteractor: BookmarkInteractor,
    translationsRepository: TranslationsRepository,
    private val errorHandler: ViewModelErrorHandler,
    private val dbDispatcher: CoroutineContext
) : BaseViewModel(translationsRepository) {

    val bookmarks = MutableLiveData<List<BookmarkResponse>>(emptyList())
    val loading = MutableLiveData(false)

    init {
        refresh()
    }

    fun refresh() {
        loading.value = true
        viewModelScope.launch {
            try {
                bookmarks.value = withContext(dbDispatcher) { bookmarkInteractor.bookmarks() }
            } catch (e: Exception) {
                errorHandler.handle(e)
            }
            loading.value = false
        }
    }

    /**
     * Takes the bookmark off the list at once and puts it back if the backend refuses.
     */
    fun remove(bookmark: BookmarkResponse) {
        val before = bookmarks.value.orEmpty()
        bookmarks.value = before - bookmark
        viewModelScope.launch {
            try {
                withContext(dbDispatcher) { bookmarkInteractor.remove(bookmark) }
            } catch (e: Exception) {
                bookmarks.value = before
                errorHandler.handle(e)
            }
        }
    }
}
