package app.events

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Hands the responses that arrive over the websocket to the screens that show them live, such as
 * comments and timeline items. Subscribers get the responses posted after they subscribed.
 */
class EventBus {
    private val subject = PublishSubject.create<Any>().toSerialized()

    val events: Observable<Any> get() = subject

    private val topicSubject = PublishSubject.create<Pair<String, Any>>().toSerialized()

    /** The responses with the destination each arrived on. */
    val topicEvents: Observable<Pair<String, Any>> get() = topicSubject

    fun post(event: Any) {
        subject.onNext(event)
    }

    fun post(destination: String, event: Any) {
        topicSubject.onNext(destination to event)
        post(event)
    }
}
