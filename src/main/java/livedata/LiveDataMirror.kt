package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A LiveData that follows this one, so an observer can be added and dropped without touching the
 * source's own observers.
 */
fun <T> LiveData<T>.mirror(): LiveData<T> = MediatorLiveData<T>().also { mirror ->
    mirror.addSource(this) { mirror.value = it }
}
