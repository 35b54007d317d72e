package com.quaranix.messenger.android.feature.home.news

import androidx.lifecycle.Observer
import app.realtime.SocketTopic
import app.realtime.WebSocketSubscriptionManager

/**
 * The comment topics a comments screen follows live over the websocket, each with the observer
 * that takes its updates. While the user is away in another app (a picker, the system settings)
 * they are paused: the observers come off their topics, as the socket itself goes quiet once the
 * app is in the background. clear() lifts the pause; each observer then gets its topic's latest
 * update at once.
 */
class CommentSubscriptions(
    private val webSocketSubscriptionManager: WebSocketSubscriptionManager,
    private val observers: Map<SocketTopic, Observer<in Any>>
) {

    private var paused = false

    fun pause() {
        if (paused) return
        paused = true
        observers.forEach { (topic, observer) ->
            webSocketSubscriptionManager.subscribe(topic).removeObserver(observer)
        }
    }

    fun clear() {
        if (!paused) return
        paused = false
        observers.forEach { (topic, observer) ->
            webSocketSubscriptionManager.subscribe(topic).observeForever(observer)
        }
    }
}
