/*
 * First onboarding screen. Its two buttons navigate by action to the login or registration screen.
 * It also watches its own view model's screen state, so a forced password change skips straight to
 * the change-password destination.
 */
package app.onboarding

import android.os.Bundle
import android.view.View
import base.BaseFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint
import kc.FragmentOnBoardingWelcomeBinding
import app.ui.binding.viewBinding

@AndroidEntryPoint
class WelcomeFragment : BaseFragment(R.layout.fragment_on_boarding_welcome) {

	private val viewModel by viewModels<OnboardingViewModel>()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding.apply {
			lifecycleOwner = viewLifecycleOwner
			viewModel = this@WelcomeFragment.viewModel
			loginButton.setOnClickListener {
				onLogin()
			}

			registerButton.setOnClickListener {
				onRegister()
			}
		}

		// A signed-in user whose password has to be changed first goes straight to that screen.
		viewModel.screenState.observe(viewLifecycleOwner) { state ->
			if (state == OnboardingScreenState.ENFORCE_PASSWORD_CHANGE) {
				// Navigates by destination id rather than through an action belonging to this
				// screen.
				findNavController().navigate(R.id.changePasswordFragment)
			}
		}

	}

	private fun onLogin() {
		// Both buttons use actions from this screen's navigation graph entry, so navigate throws
		// if this fragment is not the current destination.
		findNavController().navigate(R.id.action_welcomeFragment_to_loginFragment)
	}

	private fun onRegister() {
		findNavController().navigate(R.id.action_welcomeFragment_to_registerFragment)
	}

	private val binding by viewBinding(FragmentOnBoardingWelcomeBinding::bind)
}
