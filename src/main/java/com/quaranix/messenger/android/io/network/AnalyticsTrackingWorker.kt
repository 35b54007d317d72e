package com.quaranix.messenger.android.io.network

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.links.AnalyticsTracker

/**
 * Sends the analytics events tracked so far, which the analytics client otherwise holds back until
 * its next scheduled upload.
 */
class AnalyticsTrackingWorker(
    appContext: Context,
    params: WorkerParameters,
    private val analyticsTracker: AnalyticsTracker
) : Worker(appContext, params) {

    override fun doWork(): Result {
        analyticsTracker.flush()
        return Result.success()
    }

    companion object {
        const val TAG = "AnalyticsTracking"
    }
}
