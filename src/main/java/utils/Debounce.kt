package utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Passes on the latest value of source once it has not changed for timeoutMillis, so a burst of
 * updates arrives as one.
 */
fun <T> debounce(source: LiveData<T>, timeoutMillis: Long): LiveData<T> {
    val result = MediatorLiveData<T>()
    val handler = Handler(Looper.getMainLooper())
    var pending: Runnable? = null
    result.addSource(source) { value ->
        pending?.let { handler.removeCallbacks(it) }
        val emit = Runnable { result.value = value }
        pending = emit
        handler.postDelayed(emit, timeoutMillis)
    }
    return result
}
