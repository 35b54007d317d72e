package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Starts host's observation of source once owner is created; LiveData ends it when owner is
 * destroyed.
 */
class LifecycleBinder(
    private val owner: LifecycleOwner,
    private val host: LifecycleHost,
    private val source: LiveData<Any?>
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        source.observe(this.owner, host)
    }
}
