package com.quaranix.messenger.android.feature.sharereceiver

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.io.model.UploadState
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import model.FileUpload
import java.util.UUID
import kotlin.coroutines.CoroutineContext

/**
 * Files another app shares into this one: each is queued for upload as soon as it arrives, while
 * the user picks the channels to send it to.
 */
class ShareReceiverViewModel(
    private val ioContext: CoroutineContext,
    private val database: CoyoDatabase,
    private val contentResolver: ContentResolver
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
