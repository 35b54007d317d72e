package com.quaranix.messenger.android.feature.channel

import message.MessageGroup as GroupingType
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import channel.MessageGrouping
import com.quaranix.bocconnect.engage.android.R
import app.comment.ChannelRepository
import app.comment.ContactRepository
import app.comment.MessageRepository
import app.comment.UploadRepository
import db.toLiveData
import errors.ViewModelErrorHandler
import androidx.lifecycle.map
import core.FeatureManager
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ag.Contact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import model.ChannelInfo
import model.MessageAttachment
import app.entity.MessageStatus
import org.joda.time.DateTime
import channels.ChannelsRepository
import storage.SharedPrefsStorage
import app.time.TimeRenderer
import translations.TranslationsRepository
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import filetransfer.FileTransferManager
import app.realtime.FileUploader
import app.realtime.ModelSyncer
import app.links.AnalyticsTracker
import app.links.FileHelper
import app.links.SingleEventLiveData
import app.links.Uniqizer
import app.links.UserColorHelper
import app.channel.ui.AttachmentViewBase
import app.data.ChannelWithContacts
import app.model.ChannelPin
import app.messaging.SnackbarMessageDisplay
import app.messages.MessageItem
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.reactivex.rxjava3.core.Observable
import model.FileUpload
import io.reactivex.rxjava3.core.BackpressureStrategy
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

/**
 * Channel screen state: recording and file uploads, grouping of adjacent messages, and observation
 * of the channel and its contacts.
 */
class ChannelViewModel(
    private val voiceRecordingFilePath: String,
    private val sharedPrefsStorage: SharedPrefsStorage,
    val mainThreadScheduler: Scheduler,
    val dbScheduler: Scheduler,
    private val dbExecutor: Executor,
    val errorHandler: ViewModelErrorHandler,
    private val uniqizer: Uniqizer,
    private val fileUploader: FileUploader,
    val fileTransferManager: FileTransferManager,
    val attachmentDaoWrapper: UploadRepository,
    private val timeRenderer: TimeRenderer,
    private val contactUtils: UserColorHelper,
    val messageDaoWrapper: MessageRepository,
    private val channelDaoWrapper: ChannelRepository,
    private val contactRepository: ContactRepository,
    private val dbDispatcher: CoroutineContext,
    private val featureManager: FeatureManager,
    private val channelsRepository: ChannelsRepository,
    private val translationsRepository: TranslationsRepository,
    private val fileHelper: FileHelper,
    val mixpanelManager: AnalyticsTracker,
    private val modelSyncer: ModelSyncer,
    savedStateHandle: SavedStateHandle
) : ViewModel(), CoroutineScope {

    /**
     * A SupervisorJob keeps one failed launch from cancelling the other coroutines started from
     * this scope.
     */
    private var job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = dbDispatcher + job

    val channelId: String = savedStateHandle["channelId"] ?: ""
    val uploadInProgress = MutableLiveData<Boolean>().apply { value = false }
    val isIdle = MutableLiveData<Boolean>().apply { value = true }
    val selectedFilePath = MutableLiveData<String?>()
    /**
     * Full path of the selected recording, e.g. directory "/rec" and file "a.m4a" give
     * "/rec/a.m4a".
     */
    val selectedUri = selectedFilePath.map { fileName -> "$voiceRecordingFilePath/$fileName" }
    val replyingToMessage = MutableLiveData<MessageItem?>()
    val fileTooLarge = MutableLiveData<Boolean?>()
    private val activeTransfer = lazy { fileTransferManager.observeTransfers(channelId) }
    val pendingAttachments = SingleEventLiveData<AttachmentViewBase>()

    val loadingState = MutableLiveData<Boolean>()
    /**
     * The stored contacts of the channel's other members, as last loaded by loadContacts.
     */
    val otherMembers = MutableLiveData<List<Contact>>()
    val sessionStore: SharedPrefsStorage
        get() = sharedPrefsStorage
    /**
     * Looked up for this channel and the current user's contact id from shared preferences.
     */
    val channelLiveData = channelDaoWrapper.findOneById(channelId, sharedPrefsStorage.currentUserId())
        .distinctUntilChanged()
        .debounce(150L, TimeUnit.MILLISECONDS)
        .switchMap { channelContacts -> contactRepository.observeContacts(channelContacts) }
        .observeOn(mainThreadScheduler)
        .toFlowable(BackpressureStrategy.LATEST)
        .toLiveData()
    val attachmentsCache = SingleEventLiveData<List<MessageAttachment>>()
    private val disposables = CompositeDisposable()

    val archivedChannelText =
        translationsRepository.getString(R.string.messaging_channel_archived)

    val noPermissionTitle =
        translationsRepository.translate(R.string.shared_no_permission_title)

    override fun onCleared() {
        // An unsent recording has its file deleted when the screen state is torn down.
        if (uploadInProgress.value == true) {
            discardRecording()
        }
        job.cancel()
        // A cancelled job would make every later launch start cancelled, so a fresh one replaces
        // it.
        job = SupervisorJob()
        activeTransfer.value.value?.cancel()
        disposables.clear()
    }

    fun uploadFile(isVideo: Boolean, uri: Uri) {
        // files above 1 GiB are rejected
        if (fileHelper.getFileSize(uri) > 1073741824L) {
            fileTooLarge.setValue(true)
        } else {
            // The same key links the stored upload record and the uploader's queue entry.
            val cacheKey = uniqizer.newUuid()

            launch {
                // The record is written before the key is queued, so it already exists when the
                // uploader receives the key.
                attachmentDaoWrapper.addUpload(channelId, cacheKey, uri, isVideo)
                fileUploader.add(cacheKey)
            }
        }
    }

    /**
     * With no recording selected, only the flag is reset; postValue allows calls from any thread.
     */
    fun discardRecording() {
        selectedUri.value?.let { filePath ->
            val file = File(filePath)
            if (file.exists()) {
                file.delete()
            }
        }
        uploadInProgress.postValue(false)
    }

    fun loadChannelInfo(channelId: String): Single<ChannelInfo> {
        val contactId = sharedPrefsStorage.currentUserId()
        // A blank contact id yields an empty ChannelInfo at once, without loading and without
        // touching loadingState.
        return if (contactId.isNotBlank()) {
            // keeps the loading state set while the channel info is being loaded
            Single.using(
                { loadingState.postValue(true) },
                { _: Unit -> channelsRepository.loadChannelInfo(channelId, contactId) },
                { _: Unit -> loadingState.postValue(false) }
            )
        } else {
            Single.just(ChannelInfo.empty())
        }
    }

    /**
     * Author and status are shown after the last message, on an author or type change, or when the
     * current message failed or is still sending.
     */
    fun getMessageGroupingType(
        currentMessage: MessageAttachment,
        nextMessage: MessageAttachment
    ): GroupingType {
        return when {
            // EMPTY stands for "no next message"
            nextMessage == MessageAttachment.EMPTY -> GroupingType.AuthorAndStatus
            nextMessage.author != currentMessage.author -> {
                GroupingType.AuthorAndStatus
            }
            nextMessage.message.notificationType != currentMessage.message.notificationType -> GroupingType.AuthorAndStatus
            currentMessage.message.syncingState == MessageStatus.NOT_DELIVERED -> GroupingType.AuthorAndStatus
            currentMessage.message.syncingState == MessageStatus.SENDING -> GroupingType.AuthorAndStatus
            else -> {
                when {
                    MessageGrouping.isSeparated(currentMessage, nextMessage) ->
                        GroupingType.AuthorAndStatus
                    // Only the status is shown when the rendered times differ, e.g. "10:41" then
                    // "10:42"; equal renderings merge fully.
                    timeRenderer.render(DateTime(nextMessage.message.created)) !=
                        timeRenderer.render(DateTime(currentMessage.message.created))
                    -> GroupingType.Status
                    else -> GroupingType.None
                }
            }
        }
    }

    fun observeChannel(channelId: String) =
        channelDaoWrapper.getOneById(channelId)
            .distinctUntilChanged()
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(mainThreadScheduler)
            .toFlowable(BackpressureStrategy.LATEST)
            .toLiveData()

    fun observeChannelContact(channelId: String) =
        ObservableMap(
            channelDaoWrapper.findOneById(channelId, sharedPrefsStorage.currentUserId()),
            { channelContacts -> channelContacts.first() },
        )
            .distinctUntilChanged()
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(mainThreadScheduler)
            .toFlowable(BackpressureStrategy.LATEST)
            .toLiveData()

    suspend fun loadContacts(contactIds: List<String>) {
        otherMembers.postValue(contactRepository.contactDao.observeContactsByIds(contactIds).first())
    }

    fun sendVoiceRecording() {
        // Does nothing when no recording is selected; both the full path and the file name are
        // stored.
        selectedFilePath.value?.let { filePath ->
            // The recording is handed to the uploader, so it no longer counts as unsent.
            uploadInProgress.postValue(false)
            val voiceRecordingUri = Uri.parse(selectedUri.value)
            val cacheKey = uniqizer.newUuid()
            launch {
                attachmentDaoWrapper.addUpload(channelId, cacheKey, voiceRecordingUri, filePath, true)
                fileUploader.add(cacheKey)
            }
        }
    }

    /**
     * The channel's messages that are not deleted, newest first, each with its author (null while
     * the author's contact is not stored), paged from the database.
     */
    val unreadMessages: LiveData<PagedList<MessageAttachment>> = LivePagedListBuilder(
        messageDaoWrapper.messageDao.pageMessages(channelId).map { message ->
            MessageAttachment(
                message,
                message.contact?.let { contactId -> contactRepository.contactDao.findById(contactId) },
                if (message.hasAttachments) messageDaoWrapper.getAttachments(message.id) else emptyList()
            )
        },
        MESSAGE_PAGE_SIZE
    ).setFetchExecutor(dbExecutor).build()

    /** How many messages of the channel the user has not read yet; null while none are counted. */
    val unreadCount: LiveData<Int?> = messageDaoWrapper.messageDao.observeUnreadCount(channelId, sharedPrefsStorage.currentUserId())

    /** One-shot request to the screen to open (true) or close (false) the keyboard of the chat box. */
    val scrollEvent = SingleEventLiveData<Boolean>()

    /** Result of leaving or archiving the channel: 0 when it worked, else the string resource of the error. */
    val leaveResult = SingleEventLiveData<Int>()

    /** The channel as the backend last described it; the chat's menu offers to mute or unmute it by this. */
    val channelInfo = MutableLiveData<ChannelInfo>()

    /** The channel after the user muted or unmuted it. */
    val muteChanged = SingleEventLiveData<ChannelInfo>()

    /** The link the screen opens instead when the direct chat with a contact cannot be opened. */
    val directChatError = SingleEventLiveData<String>()

    /** The texts this screen shows its user, translated. */
    val messageDisplay = SnackbarMessageDisplay(translationsRepository)

    /** Answer to the microphone permission request: true once the user granted it. */
    val recordPermissionGranted = MutableLiveData<Boolean>()

    /**
     * The stored channel with the contacts of all its members and the current user's membership,
     * again after every change of the channel, its members or their contacts.
     */
    fun getChannelWithContacts(channelId: String): LiveData<ChannelWithContacts> {
        val currentUserId = sharedPrefsStorage.currentUserId()
        val membersWithContacts = channelDaoWrapper.observeMembers(channelId)
            .switchMap { members -> contactRepository.observeContacts(members).map { contacts -> members to contacts } }
        return Observable.combineLatest(channelDaoWrapper.getOneById(channelId), membersWithContacts) { channel, (members, contacts) ->
            ChannelWithContacts(channel, contacts, members.firstOrNull { member -> member.contactId == currentUserId })
        }
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(mainThreadScheduler)
            .toFlowable(BackpressureStrategy.LATEST)
            .toLiveData()
    }

    /**
     * Ends the recording without sending it: the file stays at selectedUri and no upload starts.
     */
    fun saveVoiceMessage() {
        uploadInProgress.postValue(false)
    }

    /** Stores the text of the chat box as the channel's draft. */
    fun saveDraft(channelId: String, draft: String) {
        launch { channelDaoWrapper.saveDraft(draft, channelId) }
    }

    /** Takes the upload off the channel's pending uploads. */
    fun removeUpload(upload: FileUpload) {
        fileUploader.cancel(upload.id)
        attachmentDaoWrapper.cancelUpload(upload.id)
    }

    /**
     * Takes the signed-in user out of the channel, then drops the stored channel and its members, so the channel
     * leaves the channel list and the chat closes; leaveResult tells how it went.
     */
    fun leaveChannel() {
        disposables.add(
            channelsRepository.api.leaveChannel(channelId)
                .andThen(modelSyncer.whileNotSyncing { channelDaoWrapper.deleteChannel(channelId) })
                .subscribeOn(Schedulers.io())
                .observeOn(mainThreadScheduler)
                .subscribe({ leaveResult.value = 0 }, { leaveResult.value = R.string.shared_unknown_error })
        )
    }

    /** Loads the channel as the backend describes it, for the chat's menu. */
    fun refreshChannelInfo() {
        disposables.add(
            loadChannelInfo(channelId)
                .observeOn(mainThreadScheduler)
                .subscribe({ channelInfo.value = it }, errorHandler::handle)
        )
    }

    /** Mutes or unmutes the channel on the backend, then loads it again. */
    fun setMuted(muted: Boolean) {
        disposables.add(
            channelsRepository.api.muteChannel(channelId, muted)
                .andThen(loadChannelInfo(channelId))
                .observeOn(mainThreadScheduler)
                .subscribe({
                    channelInfo.value = it
                    muteChanged.value = it
                }, errorHandler::handle)
        )
    }

    /** Whether this device keeps the channel at the top of the channel list; the chat's menu offers to pin or unpin it by this. */
    val channelPin: LiveData<ChannelPin> = channelDaoWrapper.channelPinDao.observeAll()
        .map { pins -> pins.firstOrNull { it.channelId == channelId } ?: ChannelPin.EMPTY }

    /** Pins the channel to the top of the channel list, or unpins it, on this device. */
    fun setPinned(pinned: Boolean) {
        launch { channelDaoWrapper.channelPinDao.insert(ChannelPin(channelId, pinned)) }
    }

    companion object {
        const val MESSAGE_PAGE_SIZE = 50
    }
}
