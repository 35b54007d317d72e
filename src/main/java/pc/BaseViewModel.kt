package pc

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import kotlinx.coroutines.CancellationException

import translations.TranslationsRepository

/**
 * Base of the app's view models: gives them their screen texts as live data, in the network's
 * translation where one exists.
 */
abstract class BaseViewModel(
    private val translationsRepository: TranslationsRepository
) : ViewModel() {

    protected fun translatedText(@StringRes resId: Int, vararg formatArgs: Any): MutableLiveData<String> =
        translationsRepository.translate(resId, *formatArgs)

    protected fun translate(@StringRes resId: Int, vararg formatArgs: Any): MutableLiveData<String> =
        translatedText(resId, *formatArgs)

    protected fun translatedString(@StringRes resId: Int): MutableLiveData<String> = translatedText(resId)

    /**
     * Public, as screens read their title through their view model.
     */
    fun liveString(@StringRes resId: Int, vararg formatArgs: Any): MutableLiveData<String> =
        translatedText(resId, *formatArgs)

    /**
     * The message of the latest error the screen should show.
     */
    val error = MutableLiveData<LiveData<String>>()

    /**
     * The text of the message resource this holds, translated.
     */
    protected fun LiveData<Int>.liveString(): LiveData<String> = switchMap { translatedText(it) }

    /**
     * A cancelled coroutine, for example one of a cleared view model, stopped on purpose: there
     * is no error to show.
     */
    protected val Throwable.isCancellation: Boolean
        get() = this is CancellationException

    protected fun translatedPlural(
        @PluralsRes resId: Int,
        quantity: Int,
        vararg formatArgs: Any
    ): MutableLiveData<String> = translationsRepository.translatePlural(resId, quantity, *formatArgs)

    /**
     * Cancels the work the view model started; view models that run in their own job replace it
     * here. Called when the view model is cleared.
     */
    open fun resetJob() {
    }

    override fun onCleared() {
        resetJob()
    }
}
