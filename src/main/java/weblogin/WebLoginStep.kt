/*
 * Runs one stage of the web login chosen by step. Step 0 saves the loaded Contact's id as the
 * current user. It returns a registerDevice Single, or a Single of Unit when the id or push token
 * is blank. Any other step marks the user logged in, starts sync and the managers, and sets
 * LOGIN_SUCCEEDED.
 */
package weblogin

import android.os.Build
import com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginViewModel
import ag.Contact
import com.quaranix.messenger.android.io.model.send.RegisterDeviceRequest
import kotlinx.coroutines.launch
import onboarding.OnboardingState

// Step 0 registers the device; any other step completes the login.
class WebLoginStep(
    private val model: WebLoginViewModel,
    private val step: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (step) {
        0 -> {
            // The loaded user is the signed-in one.
            model.sharedPrefsStorage.setCurrentUserId((input as Contact).id)
            val loginData = model.sharedPrefsStorage.run {
                currentUserId() to pushToken
            }
            val (deviceId, pushToken) = loginData
            // The current user id just stored is the deviceId passed to registerDevice.
            if (pushToken.isNotBlank() && deviceId.isNotBlank()) {
                val body =
                    RegisterDeviceRequest(Build.BRAND + " " + Build.MODEL, pushToken)
                model.apiInterface.registerDevice(deviceId, body)
            } else {
                io.reactivex.rxjava3.core.Single.just(Unit)
            }
        }

        else -> {
            model.sharedPrefsStorage.setLoggedIn(true)
            model.modelSyncer.launch { model.modelSyncer.sync() }
            model.settingsManager.launch()
            model.socialReactionsRepository.initialize()
            model.permissionManager.launch()
            // This sets the value directly instead of posting it, so it relies on running on the
            // main thread.
            model.loginState.value = OnboardingState.LOGIN_SUCCEEDED
            Unit
        }
    }

}
