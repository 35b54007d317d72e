package gg

import androidx.lifecycle.MutableLiveData
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.LanguagesResponse
import storage.SharedPrefsStorage

/**
 * The user's settings that live on the network, starting with the language its content is shown
 * in.
 */
class SettingsRepository(
    private val apiInterface: CoyoApiInterface,
    private val sharedPrefsStorage: SharedPrefsStorage
) {

    /**
     * The languages of the last load, the stored content language marked as selected.
     */
    val contentLanguages = MutableLiveData<List<LanguagesResponse>>(emptyList())

    /**
     * Stores language as the content language and marks it selected in the loaded languages.
     */
    fun selectContentLanguage(language: String) {
        sharedPrefsStorage.setContentLanguage(language)
        contentLanguages.postValue(
            contentLanguages.value.orEmpty().map { it.copy(selected = it.language == language) }
        )
    }

    suspend fun loadContentLanguages() {
        val selected = sharedPrefsStorage.getContentLanguage()
        contentLanguages.postValue(
            apiInterface.getContentLanguages().map { it.copy(selected = it.language == selected) }
        )
    }
}
