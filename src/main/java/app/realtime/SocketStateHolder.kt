package app.realtime

import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Whether the websocket service has a STOMP session up. Replays the latest state to each new
 * subscriber.
 */
class SocketStateHolder {
    val connected: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
}
