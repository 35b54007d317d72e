package com.quaranix.messenger.android.io.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.di.AppComponent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.launch.LaunchActivity
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.EventType
import com.quaranix.messenger.android.io.model.send.RegisterDeviceRequest
import dagger.hilt.internal.GeneratedComponentManager
import firebase.FirebaseUtils
import io.reactivex.rxjava3.kotlin.subscribeBy
import storage.SharedPrefsStorage
import timber.log.Timber

/**
 * Receives the push messages of the signed-in user. Each shows as a notification; tapping it starts
 * the launcher with the message's data as extras, as the system does for the notifications it shows
 * itself, so that the launch router opens the channel, blog article or timeline item it names.
 */
class CoyoFirebaseMessagingService : FirebaseMessagingService() {

    private val component: AppComponent
        get() = (applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent

    override fun onMessageReceived(message: RemoteMessage) {
        val notificationManager = NotificationManagerCompat.from(this)
        // Recreating an existing channel does not change its settings.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                CHANNEL_ID,
                getString(R.string.settings_push_notifications_title),
                NotificationManager.IMPORTANCE_HIGH
            )
        )
        val launchIntent = Intent(this, LaunchActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        message.data.forEach { (key, value) -> launchIntent.putExtra(key, value) }
        // Each message gets its own request code, so a later one does not replace the extras of an
        // earlier notification.
        val notificationId = (message.messageId ?: message.data.toString()).hashCode()
        val contentIntent = PendingIntent.getActivity(
            this, notificationId, launchIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(message.notification?.title ?: getString(R.string.app_name))
            .setContentText(message.notification?.body)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // A channel's message notifications carry the channel id as tag, so that opening the channel
        // removes them.
        val payload = launchIntent.extras?.let { FirebaseUtils().getPayload(it) }
        val tag = if (payload?.eventType == EventType.CHANNEL_MESSAGE) payload.target?.params?.get("id") else null
        notificationManager.notify(tag, notificationId, notification)
    }

    /**
     * Keeps the new token for the next login and, while signed in, registers it with the backend at
     * once.
     */
    override fun onNewToken(token: String) {
        val sharedPrefsStorage = component.sharedPrefsStorageProvider.get() as SharedPrefsStorage
        sharedPrefsStorage.setPushToken(token)
        val clientId = sharedPrefsStorage.getClientId()
        if (sharedPrefsStorage.isLoggedIn() && clientId.isNotBlank()) {
            (component.apiInterfaceProvider.get() as CoyoApiInterface)
                .registerDevice(clientId, RegisterDeviceRequest("${Build.BRAND} ${Build.MODEL}", token))
                .subscribeBy(onError = Timber::e)
        }
    }

    companion object {
        const val CHANNEL_ID = "push.MESSAGES"
    }
}
