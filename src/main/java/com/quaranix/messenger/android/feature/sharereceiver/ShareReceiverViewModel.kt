package com.quaranix.messenger.android.feature.sharereceiver

import ag.AttachmentUpload
import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.comment.MessageRepository
import app.entity.Message
import app.entity.MessageStatus
import app.realtime.FileUploader
import com.quaranix.messenger.android.io.model.UploadState
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import model.FileUpload
import storage.SharedPrefsStorage
import java.util.UUID
import kotlin.coroutines.CoroutineContext

/**
 * Files another app shares into this one: each is queued for upload as soon as it arrives, while
 * the user picks the channels to send it to.
 */
class ShareReceiverViewModel(
    private val ioContext: CoroutineContext,
    private val database: CoyoDatabase,
    private val contentResolver: ContentResolver,
    private val messageRepository: MessageRepository,
    private val fileUploader: FileUploader,
    private val sharedPrefsStorage: SharedPrefsStorage
) : ViewModel() {

    /**
     * The picked channels, id to name, in the order they were picked.
     */
    val selectedChannels = LinkedHashMap<String, String>()

    /**
     * One entry per shared file, done once the file is queued for upload.
     */
    val pendingUploads = mutableListOf<Deferred<FileUpload>>()

    fun receive(uris: List<Uri>) {
        uris.mapTo(pendingUploads) { uri -> viewModelScope.async(ioContext) { queueUpload(uri) } }
    }

    fun toggleChannel(channelId: String, name: String) {
        if (selectedChannels.remove(channelId) == null) {
            selectedChannels[channelId] = name
        }
    }

    /**
     * Sends the shared text and files to each picked channel as the chat sends what the user writes:
     * a message of the signed-in user, stored as SENDING together with its files, that goes once
     * they are uploaded. Every file must be queued first; if one fails, nothing is sent.
     */
    fun send(text: String?): Deferred<Unit> = viewModelScope.async {
        val uploads = pendingUploads.awaitAll()
        val channelIds = selectedChannels.keys.toList()
        withContext(ioContext) {
            for (channelId in channelIds) {
                val message = Message("-1", null, channelId, text, null, null, null, System.currentTimeMillis(),
                    sharedPrefsStorage.currentUserId(), null, MessageStatus.SENDING, false, false)
                database.runInTransaction {
                    uploads.forEach { database.attachmentUploadDao().insert(AttachmentUpload(it.id, null, channelId)) }
                    messageRepository.assignUploads(message)
                }
                uploads.forEach { fileUploader.add(it.id) }
            }
        }
        selectedChannels.clear()
    }

    private fun queueUpload(uri: Uri): FileUpload {
        var filename: String? = null
        var length: Long? = null
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (nameIndex >= 0) filename = cursor.getString(nameIndex)
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) length = cursor.getLong(sizeIndex)
            }
        }
        val upload = FileUpload(
            UUID.randomUUID().toString(),
            null,
            uri.toString(),
            filename ?: uri.lastPathSegment,
            contentResolver.getType(uri),
            length,
            System.currentTimeMillis(),
            null,
            UploadState.PENDING,
            true
        )
        return database.fileUploadDao().insert(upload)
    }
}
