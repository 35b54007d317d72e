package nd

import kotlinx.coroutines.CoroutineScope

/**
 * Sends the status of the controller's event to the backend and keeps the event the backend answers.
 */
class UpdateStatusBlock(
    val controller: EventStatusController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val event = controller.event ?: return
        try {
            controller.event = controller.eventRepository.updateStatus(event.id, event.status)
        } catch (e: Exception) {
            controller.errorHandler.handle(e)
        }
    }
}
