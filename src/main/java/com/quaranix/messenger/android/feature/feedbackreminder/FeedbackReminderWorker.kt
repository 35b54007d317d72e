package com.quaranix.messenger.android.feature.feedbackreminder

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.quaranix.bocconnect.engage.android.R

/**
 * Reminds the user, with a notification that opens the feedback cards, to fill them in.
 */
class FeedbackReminderWorker(
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    override fun doWork(): Result {
        val context = applicationContext
        val notificationManager = NotificationManagerCompat.from(context)
        // Recreating an existing channel does not change its settings.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.feedback_cards_reminder),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
        val launchIntent = Intent(context, FeedbackCultureCardsActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val contentIntent = PendingIntent.getActivity(
            context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(context.getString(R.string.feedback_cards_reminder))
            .setContentText(context.getString(R.string.feedback_cards_reminder_text))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        notificationManager.notify(NOTIFICATION_ID, notification)
        return Result.success()
    }

    companion object {
        const val CHANNEL_ID = "feedback.REMINDER"

        private const val NOTIFICATION_ID = 4711
    }
}
