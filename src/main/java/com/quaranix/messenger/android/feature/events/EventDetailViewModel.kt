package com.quaranix.messenger.android.feature.events

import ag.Event
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.io.model.EventStatus
import data.EventRepository
import errors.ViewModelErrorHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pc.BaseViewModel
import translations.TranslationsRepository

class EventDetailViewModel(
    private val eventRepository: EventRepository,
    private val dbDispatcher: CoroutineContext,
    private val errorHandler: ViewModelErrorHandler,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository) {

    val eventId: String = savedStateHandle.get<String>("eventId") ?: ""

    val event = MutableLiveData<Event>()

    init {
        viewModelScope.launch {
            try {
                event.value = withContext(dbDispatcher) { eventRepository.event(eventId) }
            } catch (e: Exception) {
                errorHandler.handle(e)
            }
        }
    }

    /**
     * Sends the user's answer; the event shows the status the backend stored.
     */
    fun updateStatus(status: EventStatus) {
        viewModelScope.launch {
            try {
                event.value = withContext(dbDispatcher) { eventRepository.updateStatus(eventId, status) }
            } catch (e: Exception) {
                errorHandler.handle(e)
            }
        }
    }
}
