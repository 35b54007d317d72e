package app.data

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import errors.ViewModelErrorHandler

/**
 * Files of the backend, cached in the in-memory database.
 */
class FileRepository(
    val apiInterface: CoyoApiInterface,
    val memoryDatabase: CoyoMemoryDatabase,
    val errorHandler: ViewModelErrorHandler
)
