package app.observers

/**
 * Receives every value of a LiveData it observes through DispatchingObserver kind 0.
 */
typealias LiveDataSink<T> = androidx.core.util.Consumer<T>
