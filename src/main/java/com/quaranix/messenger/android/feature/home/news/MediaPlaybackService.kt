/*
 * Runs media playback in a service. onCreate builds one ExoPlayer and wraps it in a MediaSession.
 * It then attaches a PlayerNotificationManager, which shows the player's controls in the
 * low-importance channel created first. Bound clients get the custom MediaPlaybackBinder, and
 * every session controller gets the same session. A MediaController built on the session token
 * feeds notification content through PlaybackNotificationProvider, and listeners given this
 * service receive the player's events. onTaskRemoved pauses and stops the service, and onDestroy
 * releases the player and session.
 */
package com.quaranix.messenger.android.feature.home.news

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.IBinder
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.CacheBitmapLoader
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession
import androidx.media3.ui.PlayerNotificationManager
import com.quaranix.bocconnect.engage.android.R
import app.links.AnalyticsTracker
import app.news.CustomPlayerCommand
import app.news.MediaPlaybackBinder
import app.news.MediaPlaybackServiceBase
import app.news.MediaSessionCallbackImpl
import app.news.PlaybackErrorListener
import app.news.PlaybackHost
import app.news.PlaybackHostListener
import app.news.PlaybackNotificationProvider
import app.news.PlayerStateListener
import storage.SharedPrefsStorage
import javax.inject.Inject

class MediaPlaybackService : MediaPlaybackServiceBase() {
    val binder = MediaPlaybackBinder(this)
    /**
     * One command button per CustomPlayerCommand entry, in the order the entries are declared.
     */
    @JvmField val customCommands = CustomPlayerCommand.entries.map { it.commandButton }
    val sessionCallback = MediaSessionCallbackImpl(this)

    @JvmField var currentMediaId: String? = null
    @Inject
    lateinit var playbackSettings: PlaybackHost
    @Inject
    lateinit var playbackPreferences: SharedPrefsStorage
    @Inject
    lateinit var mixpanelManager: AnalyticsTracker

    /**
     * Set in onCreate; reading any of these earlier throws UninitializedPropertyAccessException.
     */
    lateinit var player: ExoPlayer
    lateinit var mediaSession: MediaSession
    lateinit var notificationManager: PlayerNotificationManager

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession = mediaSession


    /**
     * The superclass result is discarded, so every bind, whatever its intent, receives this
     * binder.
     */
    override fun onBind(intent: Intent?): IBinder {
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // The channel must exist before the notification manager posts to it, and its id must
        // match the one passed to the builder below.
        NotificationChannel(
            "media.NOW_PLAYING",
            "Now Playing",
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = "Media playback controls"
            setSound(null, null)
            enableLights(false)
            enableVibration(false)
        }.also {
            getSystemService(NotificationManager::class.java)!!.createNotificationChannel(it)
        }
        /*
          Create a new player instance
         */
        player = ExoPlayer.Builder(this)
            .setSeekBackIncrementMs(10000)
            .setSeekForwardIncrementMs(10000)
            .build()
        // Passing true makes ExoPlayer manage audio focus itself, pausing or lowering volume when
        // another app takes focus.
        player.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .build(),
            true
        )
        /*
            Create a new MediaSession
        */
        mediaSession = MediaSession.Builder(this, player)
            .setCallback(sessionCallback)
            .setSessionActivity(
                PendingIntent.getActivity(
                    this,
                    0,
                    packageManager.getLaunchIntentForPackage(packageName),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            .setBitmapLoader(CacheBitmapLoader(DataSourceBitmapLoader(this)))
            .build()
        /*
            Build a notification
         */
        val futureMediaController = MediaController.Builder(this, mediaSession.token)
            .buildAsync()
        // The provider receives the controller future rather than a controller, because buildAsync
        // connects in the background.
        val mediaNotificationProvider = PlaybackNotificationProvider(futureMediaController)
        notificationManager = PlayerNotificationManager.Builder(
            application,
            NOTIFICATION_ID,
            "media.NOW_PLAYING"
        )
            .setMediaDescriptionAdapter(mediaNotificationProvider)
            .setSmallIconResourceId(R.drawable.ic_stat_coyo_cc)
            .setPlayActionIconResourceId(R.drawable.exo_notification_play)
            .setPauseActionIconResourceId(R.drawable.exo_notification_pause)
            .setStopActionIconResourceId(R.drawable.exo_notification_stop)
            .setRewindActionIconResourceId(R.drawable.exo_notification_rewind)
            .setFastForwardActionIconResourceId(R.drawable.exo_notification_fastforward)
            .setPreviousActionIconResourceId(R.drawable.exo_notification_previous)
            .setNextActionIconResourceId(R.drawable.exo_notification_next)
            .build()
            .apply {
                // Once attached, the manager follows the player's state and posts or updates the
                // notification as playback changes.
                setPlayer(player)
            }
        /*
            Listen to player updates and commands
         */
        player.addListener(PlaybackHostListener(this))
        player.addListener(PlaybackErrorListener(this))
        player.addListener(PlayerStateListener(this, 0))

    }

    /**
     * The player is released before the session built on it, and the notification manager is
     * detached so it stops following the released player.
     */
    override fun onDestroy() {
        mediaSession.player.release()
        mediaSession.release()
        notificationManager.setPlayer(null)
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
        super.onDestroy()
    }

    /**
     * When the app's task is removed, playing media is paused and the service stops itself,
     * leaving the release of player and session to onDestroy.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        if (player.playWhenReady) {
            player.pause()
        }
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    companion object {
        /**
         * The notification manager posts every update under this one id, so each update replaces
         * the same notification.
         */
        private const val NOTIFICATION_ID = 45881
    }
}
