package app.channel.ui

import app.channels.ChannelsRepository
import app.comment.MessageRepository
import app.ui.clicks.ViewModelErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class MessageSyncCoordinator(val channelsRepository: ChannelsRepository, val errorHandler: ViewModelErrorHandler, val messagesDaoWrapper: MessageRepository, val dispatcher: CoroutineContext) : CoroutineScope {
    /**
     * Every access builds a new SupervisorJob, so each launch gets its own parent job. A failure
     * in one launch never cancels another.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher + SupervisorJob()
}
