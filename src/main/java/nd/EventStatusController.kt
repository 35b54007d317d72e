package nd

import ag.Event
import data.EventRepository
import errors.ViewModelErrorHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the user's answer to an event from the status picker; [event] is the event with the answer the user chose
 * and, once the backend answered, the event as the backend stored it.
 */
class EventStatusController(
    val eventRepository: EventRepository,
    val errorHandler: ViewModelErrorHandler,
    val scope: CoroutineScope,
) {
    var event: Event? = null
}
