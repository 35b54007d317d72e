/*
 * Sets up the process when the app starts. onCreate runs after the base class, installs lifecycle
 * callbacks, logging and error handlers, then starts the injected managers and schedules or
 * cancels background work. The injected fields are only read from onCreate and from the
 * WorkManager configuration getter, so all of them must be filled before those run. The companion
 * instance points at this object from construction on, and onCreate replaces the companion's
 * default error logger.
 */
package com.quaranix.messenger.android

import android.util.Log
import androidx.work.Configuration
import app.channel.ui.ChannelReadSender
import app.di.CoyoBaseApplication
import app.channel.ui.MessageSyncCoordinator
import errors.ErrorLoggerHolder
import fallback.DefaultErrorLogger
import feedback.FeedbackReminderScheduler
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import app.links.SessionLifecycleObserver
import logging.Logging
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import app.realtime.PermissionManager
import app.realtime.PreviewManager
import app.realtime.SettingsManager
import app.realtime.WorkManagerDelegate
import social.SocialReactionsRepository
import startup.ProcessInitializer
import storage.SharedPrefsStorage
import timber.log.Timber
import app.worker.CoyoWorkerFactory

/*
 * This is the foundational script that gets called on Application Load.
 */
class CoyoApplication : CoyoBaseApplication(), Configuration.Provider {

    /**
     * Runs during construction, so instance is set before onCreate; reading instance before any
     * object is built throws because the property is lateinit.
     */
    init {
        instance = this
    }

    @Inject
    lateinit var logging: Logging

    @Inject
    lateinit var coyoActivityLifeCycle: SessionLifecycleObserver

    @Inject
    lateinit var sharedPrefsStorage: SharedPrefsStorage

    @Inject
    lateinit var messageSender: MessageSyncCoordinator

    @Inject
    lateinit var channelReadSender: ChannelReadSender

    @Inject
    lateinit var previewManager: PreviewManager

    @Inject
    lateinit var settingsManager: SettingsManager

    @Inject
    lateinit var socialReactionsRepository: SocialReactionsRepository

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var workManagerDelegate: WorkManagerDelegate

    @Inject
    lateinit var dependencyFactory: CoyoWorkerFactory

    /**
     * Builds a new configuration on each read, using the injected worker factory so workers are
     * created through it; reading it before injection throws for the uninitialized lateinit field.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .setWorkerFactory(dependencyFactory)
            .build()

    override fun onCreate() {
        super.onCreate()

        ProcessInitializer.initialize(this)
        val configuration = Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build()
        registerActivityLifecycleCallbacks(coyoActivityLifeCycle)
        logging.plant()

        ErrorLoggerHolder.logger = ErrorLogger()
        RxJavaPlugins.setErrorHandler(Consumer { error: Throwable -> Timber.e(error) })

        // Launch Services
        messageSender.launch()
        // The read stream is fetched while holding the lock on channelReadSender, and the
        // subscription happens after the lock is released.
        synchronized(channelReadSender) {
            channelReadSender.readStream
        }.subscribe()
        previewManager.start()

        settingsManager.initialize()
        socialReactionsRepository.initialize()
        settingsManager.launch()
        permissionManager.launch()
        permissionManager.launchWithResult { result ->
            Timber.d("Permission check result: %s", result)
        }
        workManagerDelegate.cancelByTag("ModelSyncer", applicationContext)
        workManagerDelegate.scheduleStorageCleanup()
        workManagerDelegate.scheduleSessionCheck()
        workManagerDelegate.scheduleAnalyticsTracking()
        // The feedback reminder is only scheduled for this backend host
        if (sharedPrefsStorage.getBackendHost() == "primary.service.example") {
            FeedbackReminderScheduler.schedule(this)
        } else {
            FeedbackReminderScheduler.cancel(this)
        }
    }

    companion object {
        lateinit var instance: CoyoApplication

        init {
            ErrorLoggerHolder.logger = DefaultErrorLogger
        }
    }
}
