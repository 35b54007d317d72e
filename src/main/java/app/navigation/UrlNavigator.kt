package app.navigation

import android.content.Context
import app.coroutines.MainDispatcher
import app.data.AttachmentRepository
import app.data.ContentMapper
import app.data.MessageSender
import app.data.TrackingRepository
import app.domain.AttachmentUploader
import app.domain.ChannelSyncRepository
import app.domain.UserRepository
import core.FeatureManager
import errors.ViewModelErrorHandler
import links.LinkHandler
import navigation.Navigator
import storage.SharedPrefsStorage

/**
 * Opens the urls of a chat: what it needs to resolve a link into a channel, a user, an
 * attachment or a page of the app, and the navigator that opens it.
 */
class UrlNavigator(
    val context: Context,
    val sharedPrefsStorage: SharedPrefsStorage,
    val navigator: Navigator,
    val featureManager: FeatureManager,
    val attachmentUploader: AttachmentUploader,
    val userRepository: UserRepository,
    val messageSender: MessageSender,
    val trackingRepository: TrackingRepository,
    val contentMapper: ContentMapper,
    val channelSyncRepository: ChannelSyncRepository,
    val attachmentRepository: AttachmentRepository,
    val linkHandler: LinkHandler,
    val callerDispatcher: MainDispatcher,
    val dispatcher: MainDispatcher,
    val errorHandler: ViewModelErrorHandler
)
