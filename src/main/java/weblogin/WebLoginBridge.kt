/*
 * Receives JSON messages from a web page's JavaScript and parses them into WebLoginEvent values. A
 * successful LoginResult first stores the logged-in and SSO flags. While the view model is still
 * at LOGIN, it then saves the domain's cookies and refreshes the CSRF token. Last, it chains user
 * loading, device registration and login completion through WebLoginStep on Rx schedulers. A
 * Logout event returns the state to LOGIN and clears session and user data.
 */
package weblogin

import android.webkit.JavascriptInterface
import app.channel.ui.ErrorConsumer
import com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginViewModel
import com.squareup.moshi.JsonAdapter
import io.reactivex.rxjava3.core.Single
import onboarding.OnboardingState
import timber.log.Timber
import preferences.PreferenceDefaults
import storage.SharedPrefsStorage
import java.io.IOException

class WebLoginBridge(
    private val sharedPrefs: SharedPrefsStorage,
    private val adapter: JsonAdapter<WebLoginEvent>
) {
    /**
     * Must be assigned before a LoginResult or Logout event arrives, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: WebLoginViewModel

    @JavascriptInterface
    @Throws(IOException::class)
    fun postMessage(event: String) {
        Timber.d("Got plain javascript event $event")
        // If the adapter returns null, for example for the JSON text "null", `!!` throws
        // NullPointerException.
        val evt = adapter.fromJson(event)!!
        Timber.d("Got event $evt")
        if (evt is WebLoginEvent.LoginResult) {
            // A failed login returns early and changes no stored state.
            if (!evt.success) {
                return
            }
            sharedPrefs.setLoggedIn(true)
            sharedPrefs.rxPreferences.getBoolean(
                "sso_login",
                PreferenceDefaults.SSO_LOGIN
            ).set(evt.sso)
            val model = viewModel

            // This check lets only the first success proceed. A repeated success event after
            // PROGRESS is posted starts no second login chain.
            if (model.loginState.value == OnboardingState.LOGIN) {
                model.viewModelErrorHandler.clear()
                model.loginState.postValue(OnboardingState.PROGRESS)

                model.sharedPrefsStorage.apply {
                    // The cookie header "a=1; b=2" is stored as the set {"a=1", "b=2"}. When there
                    // are no cookies, an empty set is stored.
                    val host = "https://${domain}/"

                    model.cookieManager.getCookie(host)
                        ?.split(";")
                        ?.map { it.trim() }
                        .orEmpty()
                        .let { cookies ->
                            rxPreferences.getStringSet("cookies").set(cookies.toSet())
                        }
                }

                Timber.d("Acquiring CSRF token")
                Timber.d(
                    "Old CSRF Token " +
                        if (model.sharedPrefsStorage.csrfToken.isNullOrEmpty()) "missing" else "present"
                )

                // A failed CSRF request goes to the error handler, but login still continues. A
                // missing body or token stores "".
                try {
                    model.onboardApiInterface.getCsrfToken().execute().run {
                        model.sharedPrefsStorage.setCsrfToken(body()?.token ?: "")
                    }
                } catch (e: Exception) {
                    model.viewModelErrorHandler.handle(e)
                }

                // Registers the device for the loaded user, then finishes the login on the main thread.
                val registration = model.contactsInteractor.loadCurrentUser().subscribeOn(model.apiScheduler)
                    .flatMap { user -> WebLoginStep(model, 0)(user) as Single<*> }
                // Mapping to Unit means step 1 gets Unit whether step 0 registered the device or
                // returned Single.just. observeOn then runs step 1 on the main thread.
                val completion = registration.map { }
                    .observeOn(model.schedulerMainThread)
                // The subscription is held in loginDisposables. Errors from any stage go to
                // ErrorConsumer.
                model.loginDisposables.add(
                    completion.doOnSuccess(WebLoginStep(model, 1)::invoke)
                        .subscribe(
                            io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(),
                            ErrorConsumer(model.viewModelErrorHandler, 1)
                        )
                )
            }
        } else if (evt is WebLoginEvent.Logout) {
            sharedPrefs.setLoggedIn(false)
            val model = viewModel
            // postValue applies asynchronously, so this call is valid from the JavaScript bridge
            // thread.
            model.loginState.postValue(OnboardingState.LOGIN)
            model.sharedPrefsStorage.clearSession()
            model.sharedPrefsStorage.clearUserData()
        }
    }

}
