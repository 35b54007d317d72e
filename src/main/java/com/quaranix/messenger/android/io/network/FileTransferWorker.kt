package com.quaranix.messenger.android.io.network

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.realtime.FileUploader
import com.quaranix.messenger.android.io.model.UploadState
import kotlinx.coroutines.rx3.await

/**
 * Sends the files still waiting in the upload table, one at a time. FileUploader.add schedules it
 * for each file picked to send, and WorkManager runs it also when the app has gone to the background.
 */
class FileTransferWorker(
    appContext: Context,
    params: WorkerParameters,
    private val fileUploader: FileUploader
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val pending = fileUploader.database.fileUploadDao().getPendingUploads().firstOrError().await()
        for (upload in pending) {
            // An upload that the actor of the running app has taken already is left to it.
            if (fileUploader.queued.add(upload.id)) {
                // The actor may have sent it since the list was read: only a row still waiting goes
                val waiting = fileUploader.database.fileUploadDao().findById(upload.id)
                if (waiting?.uploadState == UploadState.PENDING) fileUploader.upload(waiting) else fileUploader.queued.remove(upload.id)
            }
        }
        return Result.success()
    }

    companion object {
        const val TAG = "FileTransfer"
    }
}
