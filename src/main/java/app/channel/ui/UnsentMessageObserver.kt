/*
 * Reduces each emission of unsynced messages from the DAO to a count and passes it to the channels
 * repository, starting with 0. An error from the DAO or the mapping goes to the error handler and
 * ends the collection.
 */
package app.channel.ui

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import java.io.IOException

class UnsentMessageObserver(val repositoryHolder: MessageSyncCoordinator) {

    // Keeps the channels repository informed about messages that have no server id yet
    suspend fun observe() {
        val coordinator = repositoryHolder
        coordinator.messagesDaoWrapper.messageDao.selectNonSyncedMessagesCount()
            .map { it.size }
            .catch { coordinator.errorHandler.handle(it) }
            .onStart { emit(0) }
            .retryWhen { cause, _ -> cause is IOException }
            .collect {
                coordinator.channelsRepository.updateUnsentMessages(it)
            }
    }

}
