package com.quaranix.messenger.android.feature.channel

import adapter.GroupingType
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
import extensions.mapValue
import core.FeatureManager
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import model.ChannelInfo
import model.MessageAttachment
import app.entity.MessageStatus
import org.joda.time.DateTime
import repository.ChannelsRepository
import storage.SharedPrefsStorage
import time.TimeRenderer
import translations.TranslationsRepository
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import upload.FileTransferManager
import upload.FileUploader
import app.links.AnalyticsTracker
import app.links.FileHelper
import app.links.SingleEventLiveData
import app.links.Uniqizer
import app.links.UserColorHelper
import vp.w_2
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
    private val mainThreadScheduler: Scheduler,
    private val dbScheduler: Scheduler,
    private val dbExecutor: Executor,
    private val errorHandler: ViewModelErrorHandler,
    private val uniqizer: Uniqizer,
    private val fileUploader: FileUploader,
    private val fileTransferManager: FileTransferManager,
    private val attachmentDaoWrapper: UploadRepository,
    private val timeRenderer: TimeRenderer,
    private val contactUtils: UserColorHelper,
    private val messageDaoWrapper: MessageRepository,
    private val channelDaoWrapper: ChannelRepository,
    private val contactRepository: ContactRepository,
    private val dbDispatcher: CoroutineContext,
    private val featureManager: FeatureManager,
    private val channelsRepository: ChannelsRepository,
    private val translationsRepository: TranslationsRepository,
    private val fileHelper: FileHelper,
    private val mixpanelManager: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
) : ViewModel(), CoroutineScope {

    /**
     * A SupervisorJob keeps one failed launch from cancelling the other coroutines started from
     * this scope.
     */
    private var job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = dbDispatcher + job

    private val channelId: String = savedStateHandle["channelId"] ?: ""
    val uploadInProgress = MutableLiveData<Boolean>().apply { value = false }
    val isIdle = MutableLiveData<Boolean>().apply { value = true }
    val selectedFilePath = MutableLiveData<String?>()
    /**
     * Full path of the selected recording, e.g. directory "/rec" and file "a.m4a" give
     * "/rec/a.m4a".
     */
    val selectedUri = mapValue(selectedFilePath) { fileName -> "$voiceRecordingFilePath/$fileName" }
    val uploadError = MutableLiveData<String?>()
    val fileTooLarge = MutableLiveData<Boolean?>()
    private val activeTransfer = lazy { fileTransferManager.observeTransfers(channelId) }
    val pendingAttachments = SingleEventLiveData<List<MessageAttachment>?>()

    val loadingState = MutableLiveData<Boolean>()
    /**
     * Looked up for this channel and the current user's contact id from shared preferences.
     */
    val channelLiveData = channelDaoWrapper.findOneById(channelId, sharedPrefsStorage.contactId)
        .f()
        .e(150L, TimeUnit.MILLISECONDS)
        .g({ channelContacts -> contactRepository.observeContacts(channelContacts) }, Int.MAX_VALUE)
        .j(mainThreadScheduler)
        .p(5)
        .toLiveData()
    val attachmentsCache = SingleEventLiveData<List<MessageAttachment>>()
    private val disposables = CompositeDisposable()

    val archivedChannelText =
        translationsRepository.format(R.string.messaging_channel_archived)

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
        activeTransfer.value.value?.d()?.c()
        disposables.clear()
    }

    fun uploadFile(isVideo: Boolean, uri: Uri) {
        // files above 1 GiB are rejected
        if (fileHelper.getFileSize(uri) > 1073741824L) {
            fileTooLarge.setValue(true)
        } else {
            // The same key links the stored upload record and the uploader's queue entry.
            val cacheKey = uniqizer.uniqueId()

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
        val contactId = sharedPrefsStorage.contactId
        // A blank contact id yields an empty ChannelInfo at once, without loading and without
        // touching loadingState.
        return if (contactId.isNotBlank()) {
            // keeps the loading state set while the channel info is being loaded
            w_2(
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
            nextMessage.message.type != currentMessage.message.type -> GroupingType.AuthorAndStatus
            currentMessage.message.status == MessageStatus.NOT_DELIVERED -> GroupingType.AuthorAndStatus
            currentMessage.message.status == MessageStatus.SENDING -> GroupingType.AuthorAndStatus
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
            .f()
            .e(150L, TimeUnit.MILLISECONDS)
            .j(mainThreadScheduler)
            .p(5)
            .toLiveData()

    fun observeChannelContact(channelId: String) =
        ObservableMap(
            channelDaoWrapper.findOneById(channelId, sharedPrefsStorage.contactId),
            { channelContacts -> channelContacts.first() },
        )
            .f()
            .e(150L, TimeUnit.MILLISECONDS)
            .j(mainThreadScheduler)
            .p(5)
            .toLiveData()

    fun sendVoiceRecording() {
        // Does nothing when no recording is selected; both the full path and the file name are
        // stored.
        selectedFilePath.value?.let { filePath ->
            val voiceRecordingUri = Uri.parse(selectedUri.value)
            val cacheKey = uniqizer.uniqueId()
            launch {
                attachmentDaoWrapper.addUpload(channelId, cacheKey, voiceRecordingUri, filePath, true)
                fileUploader.add(cacheKey)
            }
        }
    }
}
