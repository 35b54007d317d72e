/*
 * Shows the screen for a blocked biometric unlock, choosing its message and button label from an
 * error code that the view model reads from saved state. Each label comes back as LiveData from
 * the view model's translate call, and the activity observes it to set the text. Before that,
 * onCreate builds the router from the injected factory, so super.onCreate must run first to set
 * the injected fields.
 */
package com.quaranix.messenger.android.feature.settings.password

import android.os.Bundle

import androidx.activity.viewModels

import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.ActivityBiometricBlockedBinding

import activity.ClickListener

import navigation.Navigator

import dagger.hilt.android.AndroidEntryPoint

import firebase.FirebaseUtils

import javax.inject.Inject

import app.launch.LaunchRouter

import app.di.FirebaseHandlerFactory

import app.ui.binding.viewBinding

@AndroidEntryPoint
class BiometricBlockedActivity : ClickListener() {
    private val binding by viewBinding(ActivityBiometricBlockedBinding::bind)

    @Inject
    lateinit var mainRouterFactory: FirebaseHandlerFactory

    /**
     * Set only in onCreate, so reading it earlier throws, since it is lateinit.
     */
    lateinit var mainRouter: LaunchRouter

    @Inject
    lateinit var firebaseUtils: FirebaseUtils

    private val lazyRouteParams: Navigator by lazy { Navigator(this) }

    private val viewModel: BiometricBlockedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainRouter = mainRouterFactory.createFirebaseHandler(this, intent.extras?.let {
            firebaseUtils.getPayload(it)
        }, lazyRouteParams)
        val binding = binding

        // Message and button label depend on the biometric error code passed to this screen
        val message = when (viewModel.errorCode) {
            1 -> viewModel.translate(R.string.biometric_android_error_too_many_attempts)
            2 -> viewModel.translate(R.string.biometric_android_error_try_again_later)
            3 -> viewModel.translate(R.string.biometric_android_error_biometric_not_found)
            else -> viewModel.translate(R.string.biometric_android_mandatory_message)
        }
        message.observe(this) {
            binding.messageText.text = it
        }

        // There is no branch for code 3, so a not-found error shows the Continue label, while code
        // 2 pairs the try-later message with Close.
        val action = when (viewModel.errorCode) {
            1 -> viewModel.translate(R.string.shared_try_again)
            2 -> viewModel.translate(R.string.shared_close)
            else -> viewModel.translate(R.string.shared_continue)
        }
        action.observe(this) {
            binding.actionButton.text = it
        }

        // Whatever the error code, the button only closes this screen.
        binding.actionButton.setOnClickListener {
            finish()
        }
    }
}
