package data

import ag.Event
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.EventStatus

/**
 * Events and the user's answers to them, from the backend.
 */
class EventRepository(private val api: CoyoApiInterface) {

    suspend fun events(offset: Int, limit: Int): List<Event> = api.getEvents(offset, limit)

    suspend fun event(eventId: String): Event = api.getEvent(eventId)

    suspend fun updateStatus(eventId: String, status: EventStatus): Event =
        api.updateEventStatus(eventId, status)
}
