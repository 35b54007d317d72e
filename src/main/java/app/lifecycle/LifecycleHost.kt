package app.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Something that follows the values of source for as long as the lifecycle it is bound to lives.
 */
interface LifecycleHost : Observer<Any?> {
    val source: LiveData<Any?>
}
