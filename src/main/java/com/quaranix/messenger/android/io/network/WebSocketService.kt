package com.quaranix.messenger.android.io.network

import android.content.Intent
import android.os.IBinder
import app.events.EventBus
import app.local.LocalStore
import app.manager.ChannelManager
import app.notification.NotificationHelper
import app.realtime.ConnectionConfig
import app.realtime.FileUploader
import app.realtime.InjectedService
import app.realtime.ModelSyncer
import app.realtime.ReconnectPolicy
import app.realtime.SocketEventHandler
import app.realtime.SocketStateHolder
import app.realtime.TopicSubscriptions
import app.realtime.WebSocketBinder
import app.repository.RealtimeRepository
import app.socket.SocketClient
import com.quaranix.messenger.android.io.adapter.SocketAdapter
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelLeaveResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelUpdatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketMessageCreatedResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import errors.ViewModelErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import storage.SharedPrefsStorage
import java.io.IOException
import kotlin.coroutines.CoroutineContext

/**
 * Keeps a STOMP session with the backend while the app is in the foreground: SessionLifecycleObserver
 * binds it when a signed-in user resumes the app and unbinds it in the background. New messages and
 * channel changes are stored as they arrive; every response also goes to the EventBus for the
 * screens showing it live. A lost connection is opened again after the ReconnectPolicy's delay.
 */
class WebSocketService : InjectedService(), SocketClient.Listener, CoroutineScope {

    lateinit var socketStateHolder: SocketStateHolder
    lateinit var socketEventHandler: SocketEventHandler
    lateinit var connectionConfig: ConnectionConfig
    lateinit var reconnectPolicy: ReconnectPolicy
    lateinit var sharedPrefsStorage: SharedPrefsStorage
    lateinit var realtimeRepository: RealtimeRepository
    lateinit var channelManager: ChannelManager
    lateinit var httpClient: OkHttpClient
    internal lateinit var socketAdapter: SocketAdapter
    lateinit var typingAdapter: JsonAdapter<*>
    lateinit var socketClient: SocketClient
    lateinit var modelSyncer: ModelSyncer
    lateinit var errorHandler: ViewModelErrorHandler
    lateinit var eventBus: EventBus
    lateinit var uploadQueue: FileUploader
    lateinit var topicSubscriptions: TopicSubscriptions
    lateinit var notificationHelper: NotificationHelper
    lateinit var dispatcher: CoroutineContext

    private val binder = WebSocketBinder(this)
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext get() = job + dispatcher

    /**
     * Connections that failed in a row; a session that comes up sets it back to 0.
     */
    @Volatile
    private var failedAttempts = 0

    @Volatile
    private var stopped = false

    override fun onCreate() {
        super.onCreate()
        connect()
        launch { modelSyncer.sendUnsentMessages() }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        stopped = true
        socketClient.disconnect()
        cancel()
        super.onDestroy()
    }

    private fun connect() {
        if (stopped || !sharedPrefsStorage.isLoggedIn) {
            return
        }
        socketClient.connect(httpClient, connectionConfig.request(), this)
    }

    override fun onConnected() {
        failedAttempts = 0
        socketStateHolder.connected.onNext(true)
        for ((id, destination) in topicSubscriptions.destinations) {
            socketClient.subscribe(id, destination)
        }
        // Messages written while no session was up are fetched once
        launch {
            modelSyncer.reset()
            modelSyncer.sync()
        }
    }

    override fun onMessage(destination: String, body: String) {
        val response: Any?
        try {
            response = socketAdapter.fromJson(body)
        } catch (e: IOException) {
            errorHandler.handle(e)
            return
        } catch (e: JsonDataException) {
            errorHandler.handle(e)
            return
        }
        // Frames of unknown routes or events decode to null
        if (response == null) {
            return
        }
        launch { store(response) }
        eventBus.post(destination, response)
    }

    override fun onClosed(error: Throwable?) {
        socketStateHolder.connected.onNext(false)
        if (stopped) {
            return
        }
        failedAttempts++
        launch {
            delay(reconnectPolicy.delayMillis(failedAttempts))
            connect()
        }
    }

    private suspend fun store(response: Any) {
        when (response) {
            is WebSocketMessageCreatedResponse -> {
                val channelId = response.content.channelId
                socketEventHandler.messageCreated(response.content)
                // The user reads the channel's new messages on screen
                if (channelManager.isOpen(channelId)) {
                    notificationHelper.cancelChannel(channelId)
                }
            }
            is WebSocketChannelUpdatedResponse -> try {
                realtimeRepository.loadChannel(response.content.id)
            } catch (e: IOException) {
                errorHandler.handle(e)
            }
            is WebSocketChannelStatusUpdatedResponse -> realtimeRepository.saveUnreadMessageCount(response.content)
            is WebSocketChannelLeaveResponse -> realtimeRepository.leaveChannel(response.channelId)
        }
    }
}
