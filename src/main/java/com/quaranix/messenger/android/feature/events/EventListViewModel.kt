package com.quaranix.messenger.android.feature.events

import ag.Event
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import data.EventRepository
import errors.ViewModelErrorHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pc.BaseViewModel
import translations.TranslationsRepository

class EventListViewModel(
    private val dbDispatcher: CoroutineContext,
    private val eventRepository: EventRepository,
    private val errorHandler: ViewModelErrorHandler,
    translationsRepository: TranslationsRepository
) : BaseViewModel(translationsRepository) {

    val events = MutableLiveData<List<Event>>(emptyList())
    val loading = MutableLiveData(false)

    /**
     * False once the backend answered with fewer events than asked for.
     */
    private var hasMore = true

    init {
        refresh()
    }

    fun refresh() {
        hasMore = true
        load(0)
    }

    fun loadMore() {
        if (hasMore && loading.value != true) load(events.value.orEmpty().size)
    }

    private fun load(offset: Int) {
        loading.value = true
        viewModelScope.launch {
            try {
                val page = withContext(dbDispatcher) { eventRepository.events(offset, PAGE_SIZE) }
                hasMore = page.size == PAGE_SIZE
                events.value = if (offset == 0) page else events.value.orEmpty() + page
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
