package weblogin

import android.os.Build
import com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginViewModel
import com.quaranix.messenger.android.io.model.send.RegisterDeviceRequest

// Step 0 registers the device; any other step completes the login.
class WebLoginStep(
    private val model: WebLoginViewModel,
    private val step: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (step) {
        0 -> {
            val loginData = model.sharedPrefsStorage.run {
                userId() to pushToken()
            }
            val (deviceId, pushToken) = loginData
            if (pushToken.isNotBlank() && deviceId.isNotBlank()) {
                val body =
                    RegisterDeviceRequest(Build.BRAND + " " + Build.MODEL, pushToken)
                model.apiInterface.registerDevice(deviceId, body)
            } else {
                io.reactivex.rxjava3.core.Single.just(null)
                throw NullPointerException()
            }
        }

        else -> {
            model.sharedPrefsStorage.setLoggedIn(true)
            model.modelSyncer.sync()
            model.settingsManager.refresh()
            model.socialReactionsRepository.reload()
            model.permissionManager.start()
            model.loginState.j(OnboardingState.LOGIN_SUCCEEDED)
            Unit
        }
    }

}
