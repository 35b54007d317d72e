package app.messaging

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import translations.TranslationsRepository

/**
 * Gives a screen the texts it shows its user, translated for the user's language: short messages
 * for a snackbar and the texts of dialogs.
 */
class SnackbarMessageDisplay(private val translationsRepository: TranslationsRepository) {

    /** The message in the user's language; set again when the translations change. */
    fun showMessage(@StringRes messageId: Int): LiveData<String> = translationsRepository.translate(messageId)
}
