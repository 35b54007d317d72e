/*
 * Reacts to activity lifecycle callbacks from the ForegroundTracker base class to manage
 * background work across foreground and background changes. A pause that leaves the app out of the
 * foreground schedules a WebSocket unbind after three seconds. A resume cancels that pending
 * unbind, resyncs models once it has already fired, binds the WebSocket and media playback
 * services, and lazily starts the upload actor and the pending-upload subscription. Start and stop
 * compare the base class's started and stopped counters to open and close a time-tracking session.
 * Rotations do not end the session, because the stop callback keeps the configuration-change flag
 * that the next start reads.
 */
package app.links

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.channel.ui.ChannelActivity
import storage.SharedPrefsStorage
import app.entity.MessageCreator
import app.realtime.ModelSyncer
import app.realtime.FileUploader
import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService
import com.quaranix.messenger.android.io.network.WebSocketService
import app.di.WebSocketConnection
import app.service.MediaPlaybackServiceStarter
import app.session.TimeTrackingRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.channels.Channel as CoroutineChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SessionLifecycleObserver(
    private val serviceStarter: WebSocketConnection,
    private val scheduler: Scheduler,
    private val activeChannel: SessionInfo,
    private val modelSyncer: ModelSyncer,
    private val fileUploader: FileUploader,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val timeTrackingRepository: TimeTrackingRepository,
    private val uniqueable: Uniqizer,
    private val mediaPlaybackServiceStarter: MediaPlaybackServiceStarter
) : ForegroundTracker() {

    /**
     * Holds the pending delayed unbind. It starts out disposed, so the very first resume counts as
     * "no unbind pending" and triggers a sync.
     */
    private var disposable: Disposable = Disposable.disposed()
    /**
     * Written only in onActivityStopped, and only while time tracking is enabled. It is read by
     * the next onActivityStarted.
     */
    private var changingConfigurations: Boolean = false

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        if (activity is ChannelActivity) {
            // Leaving a channel screen resets the active channel to the empty id.
            activeChannel.label = MessageCreator.EMPTY.id
        }

        // The three-second delay lets a quick return cancel the unbind in onActivityResumed.
        if (!isForeground()) {
            // the app went to the background, delay the reaction a bit
            disposable = Completable.timer(3, TimeUnit.SECONDS, scheduler)
                .subscribe({ serviceStarter.unbind() }, { Timber.w(it) })
        }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // The timer's disposable reads as disposed once the unbind has fired. A return after more
        // than three seconds therefore resets and resyncs the models. A return within three
        // seconds leaves the connection and models as they were.
        if (disposable.isDisposed && sharedPrefsStorage.isLoggedIn) {
            modelSyncer.reset()
            modelSyncer.launch { modelSyncer.sync() }
        }
        if (activity is ChannelActivity) {
            activeChannel.label = activity.channelId
        }
        // This check must come after the sync check above, otherwise cancelling here would make
        // every resume look like a return from the background.
        if (isForeground() && !disposable.isDisposed) {
            disposable.dispose()
        }

        // The bind is repeated on every logged-in resume, and its result is stored in bound.
        if (serviceStarter.sharedPrefsStorage.isLoggedIn) {
            serviceStarter.bound = serviceStarter.context.bindService(
                Intent(serviceStarter.context, WebSocketService::class.java),
                serviceStarter,
                Context.BIND_AUTO_CREATE
            )
        }

        // Created once. The actor has unlimited capacity and uploads items one at a time, in the
        // order they are enqueued.
        if (fileUploader.uploadActor == null) {
            fileUploader.uploadActor = fileUploader.actor(capacity = CoroutineChannel.UNLIMITED) {
                for (upload in channel) fileUploader.upload(upload)
            }
        }

        // Subscribed once. Each emission of pending uploads is enqueued to the actor, and errors
        // go to the error handler before being logged.
        if (fileUploader.uploadsDisposable == null) {
            fileUploader.uploadsDisposable = fileUploader.database.fileUploadDao().getPendingUploads()
                .subscribeOn(fileUploader.scheduler)
                .doOnNext { fileUploader.enqueue(it) }
                .doOnError { fileUploader.errorHandler.handle(it) }
                .subscribe({}, { Timber.w(it) })
        }

        // Unlike the WebSocket bind, this bind happens on every resume, whether or not the user is
        // logged in.
        with(mediaPlaybackServiceStarter) {
            context.bindService(
                Intent(context, MediaPlaybackService::class.java),
                mediaPlaybackServiceStarter,
                Context.BIND_AUTO_CREATE
            )
        }
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)

        if (!sharedPrefsStorage.isTimeTrackingEnabled) {
            return
        }
        // first started activity: a new session begins
        if (startedCount.get() - stoppedCount.get() == 1 && !changingConfigurations) {
            val sessionId = uniqueable.newUuid()
            sharedPrefsStorage.preferences.edit().putString("KEY_COYO_ANALYTICS_SESSION_ID", sessionId).apply()
            // The timestamp is taken before launching, so the coroutine's scheduling delay does
            // not shift the start time.
            val now = System.currentTimeMillis()
            timeTrackingRepository.launch {
                timeTrackingRepository.start(now)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
        if (!sharedPrefsStorage.isTimeTrackingEnabled) {
            return
        }
        // This activity's own configuration-change state decides, and is kept for the next start.
        changingConfigurations = activity.isChangingConfigurations
        val lastActivity =
            (startedCount.get() - stoppedCount.get() == 0 && !changingConfigurations)
        if (lastActivity) {
            // An empty string marks that no session is active.
            sharedPrefsStorage.preferences.edit().putString("KEY_COYO_ANALYTICS_SESSION_ID", "").apply()
            val now = System.currentTimeMillis()
            timeTrackingRepository.launch {
                timeTrackingRepository.stop(now)
            }
        }
    }
}
