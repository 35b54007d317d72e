package com.quaranix.messenger.android.feature.settings.password

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import pc.BaseViewModel
import security.PasswordComplexity
import settings.PasswordStateHolder
import storage.SharedPrefsStorage
import translations.TranslationsRepository

/**
 * State of the app-lock screen. The passcode itself is never stored: it is the key. What is stored
 * is the passcode encrypted with an AES key derived from it, so only the right passcode decrypts
 * it back to itself.
 */
class SecurityViewModel @Inject constructor(
    val sharedPrefsStorage: SharedPrefsStorage,
    val passwordStore: PasswordStateHolder,
    translationsRepository: TranslationsRepository,
) : BaseViewModel(translationsRepository) {

    /**
     * Texts of the screen that changed; the screen redraws on each.
     */
    val events = MediatorLiveData<String>()

    /**
     * The label of the reset-app button, translated.
     */
    val resetButtonText = MediatorLiveData<String>()

    val passwordComplexity = MutableLiveData(PasswordComplexity.valueOf(sharedPrefsStorage.passwordComplexity))

    /**
     * The dialog the screen is asked to show, null while none is open; its answer goes to
     * answerDialog.
     */
    val dialog = MutableLiveData<DialogRequest?>()

    private var dialogAnswers = MutableLiveData<Boolean>()

    /**
     * True once a new passcode was saved here: having just entered it twice, the user is not asked
     * to unlock again.
     */
    var skipUnlockScreen = false
        private set

    /**
     * With biometric unlock chosen, the prompt opens as soon as the lock screen shows.
     */
    val quickBiometricUnlock: Boolean
        get() = sharedPrefsStorage.biometricUnlock

    init {
        passwordStore.lockScreenShown.value = true
    }

    fun buttonClicks(@StringRes resId: Int): LiveData<String> = translatedText(resId)

    /**
     * Biometrics are not offered any more once the passcode attempts are used up.
     */
    fun isBiometricAllowed(): Boolean = sharedPrefsStorage.invalidUnlockAttempts < MAX_UNLOCK_ATTEMPTS

    /**
     * Asks for a dialog with these texts. The returned live data gets true for the positive
     * button and false for the negative one.
     */
    fun showDialog(
        @StringRes title: Int,
        @StringRes text: Int,
        @StringRes positiveButton: Int,
        @StringRes negativeButton: Int,
    ): LiveData<Boolean> {
        dialogAnswers = MutableLiveData()
        dialog.value = DialogRequest(title, text, positiveButton, negativeButton)
        return dialogAnswers
    }

    fun answerDialog(positive: Boolean) {
        dialog.value = null
        dialogAnswers.value = positive
    }

    /**
     * An unlock ends a running lock timeout.
     */
    fun onUnlocked() {
        passwordStore.cancelTimeout()
    }

    fun savePassword(password: String) {
        val salt = ByteArray(SALT_BYTES).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, keyOf(password, salt))
        sharedPrefsStorage.salt = encode(salt)
        sharedPrefsStorage.initialVector = encode(cipher.iv)
        sharedPrefsStorage.password = encode(cipher.doFinal(password.toByteArray()))
        skipUnlockScreen = true
    }

    /**
     * The stored passcode decrypted with the key that input gives. It equals input only when input
     * is the passcode; a wrong input gives another text or an empty one.
     */
    fun decryptPassword(input: String): String {
        if (!passwordStore.hasPassword()) return ""
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(
                Cipher.DECRYPT_MODE,
                keyOf(input, decode(sharedPrefsStorage.salt)),
                IvParameterSpec(decode(sharedPrefsStorage.initialVector)),
            )
            String(cipher.doFinal(decode(sharedPrefsStorage.password)))
        } catch (e: GeneralSecurityException) {
            ""
        }
    }

    override fun onCleared() {
        passwordStore.lockScreenShown.value = false
    }

    private fun keyOf(password: String, salt: ByteArray): SecretKeySpec {
        val spec = PBEKeySpec(password.toCharArray(), salt, KEY_ITERATIONS, KEY_BITS)
        return SecretKeySpec(SecretKeyFactory.getInstance(KEY_ALGORITHM).generateSecret(spec).encoded, "AES")
    }

    private fun encode(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)

    private fun decode(text: String): ByteArray = Base64.getDecoder().decode(text)

    /**
     * The texts of the password screen.
     */
    data class PasswordFragmentUIModel(
        val title: String,
        val submitButtonText: String,
        val forgotPasswordText: String,
    )

    data class DialogRequest(
        @StringRes val title: Int,
        @StringRes val text: Int,
        @StringRes val positiveButton: Int,
        @StringRes val negativeButton: Int,
    )

    companion object {
        /**
         * Wrong passcodes allowed before the lock screen only offers a reset.
         */
        const val MAX_UNLOCK_ATTEMPTS = 5

        private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        private const val KEY_ALGORITHM = "PBKDF2WithHmacSHA1"
        private const val KEY_ITERATIONS = 10_000
        private const val KEY_BITS = 256
        private const val SALT_BYTES = 16
    }
}
