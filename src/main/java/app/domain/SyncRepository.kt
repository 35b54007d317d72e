package app.domain

import app.data.ChannelStore
import app.sync.SyncScheduler
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import core.FeatureManager
import errors.ViewModelErrorHandler
import storage.SharedPrefsStorage

/**
 * Schedules and runs the channel sync with the backend.
 */
class SyncRepository(
    val apiInterface: CoyoApiInterface,
    val syncScheduler: SyncScheduler,
    val errorHandler: ViewModelErrorHandler,
    val sharedPrefsStorage: SharedPrefsStorage,
    val channelStore: ChannelStore,
    val featureManager: FeatureManager
)
