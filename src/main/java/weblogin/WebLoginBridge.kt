package weblogin

import adapters.FunctionAdapter
import android.webkit.JavascriptInterface
import app.channel.ui.ErrorConsumer
import callbacks.ConsumerAdapter
import com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginViewModel
import com.squareup.moshi.JsonAdapter
import mapping.ResultMapper
import timber.log.Timber
import preferences.PreferenceDefaults
import storage.SharedPrefsStorage
import java.io.IOException

class WebLoginBridge(
    private val sharedPrefs: SharedPrefsStorage,
    private val adapter: JsonAdapter<WebLoginEvent>
) {
    lateinit var viewModel: WebLoginViewModel

    @JavascriptInterface
    @Throws(IOException::class)
    fun postMessage(event: String) {
        Timber.d("Got plain javascript event $event")
        val evt = adapter.fromJson(event)!!
        Timber.d("Got event $evt")
        if (evt is WebLoginEvent.LoginResult) {
            if (!evt.success) {
                return
            }
            sharedPrefs.setLoggedIn(true)
            sharedPrefs.rxPreferences.getBoolean(
                "sso_login",
                PreferenceDefaults.SSO_LOGIN
            ).set(evt.sso)
            val model = viewModel

            if (model.loginState.d() == OnboardingState.LOGIN) {
                model.viewModelErrorHandler.reset()
                model.loginState.j(OnboardingState.PROGRESS)

                model.sharedPrefsStorage.apply {
                    val host = "https://${domain()}/"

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
                        if (model.sharedPrefsStorage.csrfToken().isNullOrEmpty()) "missing" else "present"
                )

                try {
                    model.onboardApiInterface.getCsrfToken().a().run {
                        model.sharedPrefsStorage.setCsrfToken(b?.token ?: "")
                    }
                } catch (e: Exception) {
                    model.viewModelErrorHandler.onError(e)
                }

                // Registers the device for the loaded user, then finishes the login on the main thread.
                val registration = vp.l_2(
                    model.contactsInteractor.loadCurrentUser().d(model.apiScheduler),
                    FunctionAdapter(26, WebLoginStep(model, 0)),
                    0
                )
                val completion = tp.e_2(registration, FunctionAdapter(27, ResultMapper(12)), 0)
                    .j(model.schedulerMainThread)
                model.loginDisposables.a(
                    up.o_2(completion, ConsumerAdapter(9, WebLoginStep(model, 1)), io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
                        .l(
                            io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(),
                            ErrorConsumer(model.viewModelErrorHandler, 1)
                        )
                )
            }
        } else if (evt is WebLoginEvent.Logout) {
            sharedPrefs.setLoggedIn(false)
            val model = viewModel
            model.loginState.j(OnboardingState.LOGIN)
            model.sharedPrefsStorage.clearSession()
            model.sharedPrefsStorage.clearUserData()
        }
    }

}
