package com.quaranix.messenger.android.feature.onboard.sso

import android.net.Uri
import androidx.lifecycle.t0_2
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import errors.ViewModelErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import onboarding.OnboardingState
import pc.BaseViewModel
import retrofit2.await
import storage.SharedPrefsStorage
import translations.TranslationsRepository

/**
 * Finishes a sign-in that the identity provider completed in the browser: the callback link
 * carries a refresh token, which is traded for the session's tokens.
 */
class ReceiveSsoCallbackViewModel(
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val onboardApiInterface: OnboardApiInterface,
    private val errorHandler: ViewModelErrorHandler,
    translationsRepository: TranslationsRepository
) : BaseViewModel(translationsRepository) {

    /**
     * PROGRESS while the tokens are fetched; LOGIN_SUCCEEDED once signed in, LOGIN when the
     * callback could not be used and the user has to sign in again.
     */
    val loginState = t0_2(OnboardingState.PROGRESS)

    fun receiveCallback(callback: Uri) {
        val refreshToken = callback.getQueryParameter("refresh_token")
        if (refreshToken.isNullOrBlank()) {
            loginState.m(OnboardingState.LOGIN)
            return
        }
        viewModelScope.launch {
            try {
                val tokens = onboardApiInterface.refreshToken(refreshToken).await()
                sharedPrefsStorage.setTokens(tokens.accessToken, tokens.refreshToken)
                sharedPrefsStorage.setLoggedIn(callback.getQueryParameter("username").orEmpty())
                loginState.m(OnboardingState.LOGIN_SUCCEEDED)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorHandler.handle(e)
                loginState.m(OnboardingState.LOGIN)
            }
        }
    }
}
