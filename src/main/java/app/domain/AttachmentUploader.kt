package app.domain

import app.data.ChannelStore
import app.sync.UploadQueue
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import core.FeatureManager
import errors.ViewModelErrorHandler
import storage.SharedPrefsStorage

/**
 * Uploads the attachments of a chat message through the upload queue.
 */
class AttachmentUploader(
    val apiInterface: CoyoApiInterface,
    val errorHandler: ViewModelErrorHandler,
    val sharedPrefsStorage: SharedPrefsStorage,
    val uploadQueue: UploadQueue,
    val messageRepository: MessageRepository,
    val channelStore: ChannelStore,
    val featureManager: FeatureManager
)
