package app.data

import app.coroutines.MainDispatcher
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import errors.ViewModelErrorHandler

/**
 * Message drafts, kept in the database until they are sent or dropped.
 */
class DraftRepository(
    val errorHandler: ViewModelErrorHandler,
    val apiInterface: CoyoApiInterface,
    val database: CoyoDatabase,
    val dispatcher: MainDispatcher
)
