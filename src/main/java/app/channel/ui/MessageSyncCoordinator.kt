/*
 * Gives the unsent-message observer a coroutine scope built from the given dispatcher, along with
 * the repositories and error handler it reads back from this object.
 */
package app.channel.ui

import channels.ChannelsRepository
import app.comment.MessageRepository
import errors.ViewModelErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class MessageSyncCoordinator(val channelsRepository: ChannelsRepository, val errorHandler: ViewModelErrorHandler, val messagesDaoWrapper: MessageRepository, val dispatcher: CoroutineContext) : CoroutineScope {
    /**
     * A new SupervisorJob is created on every read, so coroutines launched here share no parent
     * job and cannot be cancelled together through this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher + SupervisorJob()

    /**
     * Keeps the unsent message count up to date for as long as the application runs.
     */
    fun launch(): Job = launch {
        UnsentMessageObserver(this@MessageSyncCoordinator).observe()
    }
}
