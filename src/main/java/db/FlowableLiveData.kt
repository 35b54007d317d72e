package db

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The flowable's items as LiveData, like LiveDataReactiveStreams.fromPublisher: subscribed while
 * the LiveData has active observers and cancelled when the last one leaves. An error is rethrown
 * on the main thread.
 */
fun <T : Any> Flowable<T>.toLiveData(): LiveData<T> = FlowableLiveData(this)

private class FlowableLiveData<T : Any>(private val source: Flowable<T>) : LiveData<T>() {

    private var disposable: Disposable? = null

    override fun onActive() {
        disposable = source.subscribe({ postValue(it) }, { error ->
            ArchTaskExecutor.getInstance().executeOnMainThread {
                throw RuntimeException("LiveData source threw an error", error)
            }
        })
    }

    override fun onInactive() {
        disposable?.dispose()
        disposable = null
    }
}
