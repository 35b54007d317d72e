package com.quaranix.messenger.android.feature.onboard.sso

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import app.ui.clicks.BaseActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import onboarding.OnboardingState

/**
 * Opened by the link (engage://sso?refresh_token=…&username=…) that the backend's single sign-on
 * calls back with from the system browser. It finishes the sign-in and goes on to home, or back to
 * the login when the link could not be used.
 */
class ReceiveSsoCallbackActivity : BaseActivity() {

    val viewModel: ReceiveSsoCallbackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loginState.observe(this) { state ->
            when (state) {
                OnboardingState.PROGRESS -> loadingDialog().setProgress()
                OnboardingState.LOGIN_SUCCEEDED -> {
                    loadingDialog().reset()
                    // Home replaces the whole task, so Back cannot return to the sign-in.
                    navigator.startActivity(
                        Intent(navigator.context, HomeActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    )
                }
                OnboardingState.LOGIN -> {
                    loadingDialog().reset()
                    navigator.openLogin(true)
                }
                null -> Unit
            }
        }
        // The link is traded only once; a recreated screen keeps the view model's state.
        if (savedInstanceState == null) {
            // Without a link there is no token, which sends the user back to the login.
            viewModel.receiveCallback(intent.data ?: Uri.EMPTY)
        }
    }
}
