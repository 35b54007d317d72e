package app.data

import app.coroutines.MainDispatcher
import app.database.MessageDao
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import dao.ChannelDao
import errors.ViewModelErrorHandler
import storage.SharedPrefsStorage

/**
 * Sends the messages written on this device and keeps them in the outbox until the backend has
 * them.
 */
class MessageSender(
    val apiInterface: CoyoApiInterface,
    val messageDao: MessageDao,
    val channelDao: ChannelDao,
    val sharedPrefsStorage: SharedPrefsStorage,
    val errorHandler: ViewModelErrorHandler,
    val dispatcher: MainDispatcher,
    val outboxStore: OutboxStore
)
