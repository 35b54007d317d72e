package pc

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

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

    protected fun translatedPlural(
        @PluralsRes resId: Int,
        quantity: Int,
        vararg formatArgs: Any
    ): MutableLiveData<String> = translationsRepository.translatePlural(resId, quantity, *formatArgs)
}
