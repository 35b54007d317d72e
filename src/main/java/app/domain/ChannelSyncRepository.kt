package app.domain

import app.coroutines.MainDispatcher
import app.data.ChannelStore
import app.data.SyncStateStore
import app.database.ChannelMemberDao
import app.database.ChannelSettingsDao
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import core.FeatureManager
import errors.ViewModelErrorHandler
import storage.SharedPrefsStorage

/**
 * Brings a channel's members, settings and messages in line with the backend.
 */
class ChannelSyncRepository(
    val apiInterface: CoyoApiInterface,
    val errorHandler: ViewModelErrorHandler,
    val sharedPrefsStorage: SharedPrefsStorage,
    val channelMemberDao: ChannelMemberDao,
    val channelSettingsDao: ChannelSettingsDao,
    val messageRepository: MessageRepository,
    val dispatcher: MainDispatcher,
    val channelStore: ChannelStore,
    val featureManager: FeatureManager,
    val syncStateStore: SyncStateStore
)
