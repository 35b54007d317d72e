package app.data

import app.coroutines.MainDispatcher
import app.database.AttachmentDao
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import core.FeatureManager
import errors.ViewModelErrorHandler
import storage.SharedPrefsStorage

/**
 * The attachments of the chat screen: the backend's copies, kept in the in-memory database,
 * and the stored ones of the attachment table.
 */
class AttachmentRepository(
    val apiInterface: CoyoApiInterface,
    val sharedPrefsStorage: SharedPrefsStorage,
    val errorHandler: ViewModelErrorHandler,
    val memoryDatabase: CoyoMemoryDatabase,
    val attachmentDao: AttachmentDao,
    val dispatcher: MainDispatcher,
    val featureManager: FeatureManager
)
