package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * One-shot observation: the observer receives the first value and is removed right after it.
 */
object LiveDataExtensions {

    /**
     * The first value delivered while owner is at least started; nothing arrives once owner is
     * destroyed before a value comes.
     */
    @JvmStatic
    fun <T> observeOnce(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
        liveData.observe(owner, object : Observer<T> {
            override fun onChanged(value: T) {
                liveData.removeObserver(this)
                observer.onChanged(value)
            }
        })
    }

    /**
     * The first value, whatever the state of any screen; the observer stays registered until that
     * value arrives.
     */
    @JvmStatic
    fun <T> observeForeverOnce(liveData: LiveData<T>, observer: Observer<in T>) {
        liveData.observeForever(object : Observer<T> {
            override fun onChanged(value: T) {
                liveData.removeObserver(this)
                observer.onChanged(value)
            }
        })
    }
}
