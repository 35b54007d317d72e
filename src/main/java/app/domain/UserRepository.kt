package app.domain

import app.coroutines.MainDispatcher
import app.database.UserDao
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import dao.ChannelDao
import errors.ViewModelErrorHandler
import storage.SharedPrefsStorage

/**
 * The users known on this device.
 */
class UserRepository(val userDao: UserDao) {

    /**
     * The chat components hand over their whole wiring; the users are read from userDao alone.
     */
    constructor(
        apiInterface: CoyoApiInterface,
        sharedPrefsStorage: SharedPrefsStorage,
        errorHandler: ViewModelErrorHandler,
        userDao: UserDao,
        channelDao: ChannelDao,
        dispatcher: MainDispatcher
    ) : this(userDao)
}
