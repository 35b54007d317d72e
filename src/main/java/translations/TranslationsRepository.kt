package translations

import android.content.Context

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import app.launchpad.LaunchpadListTranslationsUiModel

import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.api.CoyoApiInterface

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import storage.SharedPrefsStorage

/**
 * The texts the app shows for its string keys. The network can provide its own text for a key
 * (looked up by the resource's entry name); where it does not, the bundled string is used. Live
 * texts hold their text from the start and follow a later load of the network's translations.
 */
class TranslationsRepository(
    private val context: Context,
    private val apiInterface: CoyoApiInterface,
    private val sharedPrefsStorage: SharedPrefsStorage = SharedPrefsStorage(context)
) {

    private val customTranslations = MutableLiveData<Map<String, String>>(emptyMap())

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String =
        customText(resId, formatArgs) ?: context.getString(resId, *formatArgs)

    fun translate(@StringRes resId: Int, vararg formatArgs: Any): MutableLiveData<String> =
        liveText { getString(resId, *formatArgs) }

    fun string(@StringRes resId: Int, vararg formatArgs: Any): String = getString(resId, *formatArgs)

    fun liveString(@StringRes resId: Int, vararg formatArgs: Any): MutableLiveData<String> =
        translate(resId, *formatArgs)

    fun liveTranslation(@StringRes resId: Int, vararg formatArgs: Any): MutableLiveData<String> =
        translate(resId, *formatArgs)

    fun getLiveString(@StringRes resId: Int, vararg formatArgs: Any): MutableLiveData<String> =
        translate(resId, *formatArgs)

    /**
     * The labels of the launchpad list.
     */
    fun getLaunchpadTranslations(): LaunchpadListTranslationsUiModel =
        LaunchpadListTranslationsUiModel(
            getString(R.string.shared_launchpad),
            getString(R.string.shared_see_all),
            getString(R.string.launchpad_favorites)
        )

    fun translatePlural(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any): MutableLiveData<String> =
        liveText {
            customText(resId, formatArgs)
                ?: context.resources.getQuantityString(resId, quantity, *formatArgs)
        }

    /**
     * Fetches the network's translations for the chosen content language (the device's language
     * until one is chosen) and calls onUpdated once they are in place. When the fetch fails the
     * bundled strings stay in use.
     */
    fun loadCustomTranslations(onUpdated: () -> Unit) {
        val language = sharedPrefsStorage.contentLanguage
        apiInterface.getTranslations(language).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { translations ->
                customTranslations.value = translations
                onUpdated()
            },
            { }
        )
    }

    private fun customText(resId: Int, formatArgs: Array<out Any>): String? =
        customTranslations.value
            ?.get(context.resources.getResourceEntryName(resId))
            ?.let { if (formatArgs.isEmpty()) it else it.format(*formatArgs) }

    private fun liveText(text: () -> String): MutableLiveData<String> =
        MediatorLiveData(text()).apply {
            addSource(customTranslations) { value = text() }
        }
}
