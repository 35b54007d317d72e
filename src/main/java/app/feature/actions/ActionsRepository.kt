package app.feature.actions

import app.coroutines.MainDispatcher
import app.domain.SyncRepository
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import core.FeatureManager
import errors.ViewModelErrorHandler
import storage.SharedPrefsStorage

/**
 * The actions offered on content, kept in the in-memory database and synced through the
 * sync repository.
 */
class ActionsRepository(
    val apiInterface: CoyoApiInterface,
    val memoryDatabase: CoyoMemoryDatabase,
    val sharedPrefsStorage: SharedPrefsStorage,
    val syncRepository: SyncRepository,
    val dispatcher: MainDispatcher,
    val errorHandler: ViewModelErrorHandler,
    val featureManager: FeatureManager
)
