/*
 * Prepares the app to sign in to a new domain. It checks backend support and fetches SSO settings
 * and the provider list. Only then does it wipe the chat cache, session, settings, database, cache
 * directory and downloads, and publish the providers and password login method to the view model.
 * Any failure other than cancellation stops loading, calls onComplete(true) and sets the stored
 * domain to an empty string; onComplete is called nowhere else.
 */
package app.onboarding

import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel
import com.quaranix.messenger.android.io.network.exceptions.BackendVersionNotSupportedException
import java.io.File
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

suspend fun loadLoginOptions(viewModel: OnboardingViewModel, cacheDir: File, onComplete: (Boolean) -> Unit) {
    try {
        if (viewModel.authRepository.isBackendSupported().not()) {
            throw BackendVersionNotSupportedException
        }

        val sso = viewModel.authRepository.api.getSsoSettings()
        val providers = viewModel.authRepository.api.authProviders()
        // Both requests run before anything is deleted, so a failed provider fetch leaves stored
        // data intact. A failed SSO call does not abort.
        if (!providers.isSuccessful) throw IOException("Couldn't fetch auth providers")

        viewModel.chatRepository.clearCache()

        viewModel.sharedPrefsStorage.clearSession()
        viewModel.sharedPrefsStorage.clearSettings()
        // Elvis binds tighter than &&, so the flag is true only when the call succeeded and
        // supportedClientTypes contains "ENGAGE". A null body or list gives false.
        viewModel.sharedPrefsStorage.preferences.getBoolean("key_sso_callback_supported")
            .set(sso.isSuccessful && sso.body()?.supportedClientTypes?.contains("ENGAGE") ?: false)
        viewModel.sessionManager.reset()

        viewModel.database.deleteAllData()
        cacheDir.deleteRecursively()

        viewModel.downloadManager.cancelAll()

        // only the first "passwort-verwalten" entry is dropped from the list
        val providerList = providers.body()?.toMutableList()?.apply {
            firstOrNull { it.slug == "passwort-verwalten" }?.let { remove(it) }
        }
        viewModel.settingsRepository.refresh {}
        viewModel.authProviders.j(providerList)
        viewModel.loginMethod.j(LoginMethod.USERNAME_PASSWORD)

    } catch (e: Throwable) {
        // Cancellation is rethrown so the calling coroutine still stops.
        if (e is CancellationException) throw e
        viewModel.isLoading.j(false)

        onComplete(true)
        viewModel.sharedPrefsStorage.setDomain("")
    }
}
