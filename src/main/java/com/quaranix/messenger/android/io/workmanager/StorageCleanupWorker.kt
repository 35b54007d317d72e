package com.quaranix.messenger.android.io.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Deletes the compressed copies of images picked for upload, which are written to the "images"
 * folder of the cache directory, once they have not been written for a day. The folder itself
 * stays.
 */
class StorageCleanupWorker(
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    override fun doWork(): Result {
        val cutoff = System.currentTimeMillis() - MAX_AGE_MILLIS
        File(applicationContext.cacheDir, IMAGES_DIRECTORY).listFiles()
            ?.filter { it.isFile && it.lastModified() < cutoff }
            ?.forEach { it.delete() }
        return Result.success()
    }

    companion object {
        const val TAG = "StorageCleanup"

        private const val IMAGES_DIRECTORY = "images"

        private val MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(1)
    }
}
