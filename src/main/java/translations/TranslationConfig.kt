package translations

import storage.SharedPrefsStorage

/**
 * Whether the app offers to translate content: only into a language the user reads content in.
 */
class TranslationConfig(private val sharedPrefsStorage: SharedPrefsStorage) {

    fun isEnabled(): Boolean = sharedPrefsStorage.contentLanguage.isNotBlank()
}
