package app.realtime

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.EventBus
import app.socket.SocketClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.ConcurrentHashMap

/**
 * The websocket topics of single items that screens show live, such as the comments of an article.
 * Each topic has one LiveData of the responses that arrive on its destination; the destination is
 * subscribed on the socket when first asked for and again on every new session.
 */
class WebSocketSubscriptionManager(
    private val socketClient: SocketClient,
    socketStateHolder: SocketStateHolder,
    eventBus: EventBus
) {

    /** Destination to the responses that arrived on it. */
    private val topics = ConcurrentHashMap<String, MutableLiveData<Any>>()

    private val disposables = CompositeDisposable()

    init {
        // Each response is set on the main thread in turn: posting them would keep only the last of
        // those that arrive before the main thread runs.
        disposables.add(eventBus.topicEvents.observeOn(AndroidSchedulers.mainThread()).subscribe { (destination, response) ->
            topics[destination]?.value = response
        })
        disposables.add(socketStateHolder.connected.filter { it }.subscribe {
            topics.keys.forEach { destination -> socketClient.subscribe(destination, destination) }
        })
    }

    fun subscribe(topic: SocketTopic): LiveData<Any> =
        topics.getOrPut(topic.topic) {
            socketClient.subscribe(topic.topic, topic.topic)
            MutableLiveData()
        }

    /**
     * Stops following the topic: its destination is unsubscribed on the socket and its LiveData
     * forgotten, so a later subscribe starts afresh.
     */
    fun unsubscribe(topic: SocketTopic) {
        if (topics.remove(topic.topic) != null) {
            socketClient.unsubscribe(topic.topic)
        }
    }
}
