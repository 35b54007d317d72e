package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Runs [block] with the next value of this LiveData, then stops observing it. */
fun <T> LiveData<T>.observeOnce(block: (T) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            block(value)
        }
    })
}
