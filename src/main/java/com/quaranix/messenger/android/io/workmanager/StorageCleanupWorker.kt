package com.quaranix.messenger.android.io.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Deletes files from the app's cache directory that have not been written for a day: compressed
 * upload images, downloaded previews and other temporary copies. Empty directories left behind are
 * removed as well; the cache directory itself stays.
 */
class StorageCleanupWorker(
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    override fun doWork(): Result {
        val cutoff = System.currentTimeMillis() - MAX_AGE_MILLIS
        val cacheDir = applicationContext.cacheDir
        cacheDir.walkBottomUp()
            .filter { it != cacheDir }
            .forEach { file -> if (isStale(file, cutoff)) file.delete() }
        return Result.success()
    }

    private fun isStale(file: File, cutoff: Long): Boolean =
        if (file.isDirectory) file.list().isNullOrEmpty() else file.lastModified() < cutoff

    companion object {
        const val TAG = "StorageCleanup"

        private val MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(1)
    }
}
