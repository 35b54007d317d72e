package app.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.dialog.DialogConfig
import app.messaging.SnackbarMessageDisplay
import dialog.StringResource

object UiHelpers {

    /**
     * The values of [source], each passed on only once no newer one came for [delayMillis]
     * milliseconds, so a burst of changes gives one update.
     */
    fun <T> debounce(source: LiveData<T>, delayMillis: Long): LiveData<T> {
        val handler = Handler(Looper.getMainLooper())
        val result = MediatorLiveData<T>()
        result.addSource(source) { value ->
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ result.value = value }, delayMillis)
        }
        return result
    }

    /**
     * The confirmation dialog with the given texts, for the screen to show; the agree button
     * confirms, the cancel button closes it.
     */
    fun showConfirmationDialog(
        title: StringResource,
        description: StringResource,
        agreeButton: StringResource,
        cancelButton: StringResource,
        messageDisplay: SnackbarMessageDisplay
    ): LiveData<DialogConfig> =
        MutableLiveData(DialogConfig(title.resId, description.resId, agreeButton.resId, cancelButton.resId))
}
