package app.domain

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import errors.ViewModelErrorHandler
import storage.SharedPrefsStorage

/**
 * Chat messages as the backend has them, cached in the in-memory database.
 */
class MessageRepository(
    val apiInterface: CoyoApiInterface,
    val sharedPrefsStorage: SharedPrefsStorage,
    val memoryDatabase: CoyoMemoryDatabase,
    val errorHandler: ViewModelErrorHandler
)
