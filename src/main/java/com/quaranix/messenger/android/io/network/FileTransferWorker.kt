package com.quaranix.messenger.android.io.network

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.realtime.FileUploader
import kotlinx.coroutines.rx3.await

/**
 * Sends the files still waiting in the upload table, one at a time, for uploads that the app left
 * unfinished when it went to the background.
 */
class FileTransferWorker(
    appContext: Context,
    params: WorkerParameters,
    private val fileUploader: FileUploader
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val pending = fileUploader.database.fileUploadDao().getPendingUploads().firstOrError().await()
        for (upload in pending) {
            fileUploader.upload(upload)
        }
        return Result.success()
    }
}
