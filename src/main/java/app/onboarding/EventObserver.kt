package app.onboarding

import androidx.lifecycle.Observer

/**
 * Hands each event of a one-shot LiveData to onEvent; the empty value before the first event is
 * skipped.
 */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<T?> {
    override fun onChanged(value: T?) {
        value?.let(onEvent)
    }
}
