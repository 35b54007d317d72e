package feedback

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.quaranix.messenger.android.feature.feedbackreminder.FeedbackReminderWorker
import java.util.concurrent.TimeUnit

/**
 * Schedules the weekly feedback card reminder, or takes it off the schedule.
 */
object FeedbackReminderScheduler {

    private const val WORK_NAME = "FeedbackReminder"

    /**
     * KEEP leaves an already scheduled reminder, and its timing, as it is.
     */
    fun schedule(context: Context) {
        val request = PeriodicWorkRequestBuilder<FeedbackReminderWorker>(7, TimeUnit.DAYS).build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    fun cancel(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
    }
}
