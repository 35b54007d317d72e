/*
 * Lets a user set a new password using three fields. Every edit in any field reruns updateButton,
 * which swaps the submit button's background and shows inline errors for the first two fields.
 * onSubmit then checks the fields itself and calls changePassword on the fragment-scoped view
 * model. It observes the result, going to the home screen on Complete or marking the first field
 * on Failed.
 */
package app.onboarding

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import base.BaseFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint
import kc.FragmentOnBoardingChangePasswordBinding
import app.ui.binding.viewBinding

@AndroidEntryPoint
class ChangePasswordFragment : BaseFragment(R.layout.fragment_on_boarding_change_password) {

	/**
	 * viewModels() gives this fragment its own OnboardingViewModel instance, which is also handed
	 * to the layout's data binding.
	 */
	val viewModel by viewModels<OnboardingViewModel>()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding.apply {
			viewModel = this@ChangePasswordFragment.viewModel
			lifecycleOwner = viewLifecycleOwner

			submitButton.setOnClickListener {
				onSubmit()
			}

			// Editing any field, including the confirm field that updateButton does not compare,
			// reruns the same checks.
			passwordInput.addTextChangedListener {
				updateButton()
			}
			passwordRepeatInput.addTextChangedListener {
				updateButton()
			}
			passwordConfirmInput.addTextChangedListener {
				updateButton()
			}

			backButton.setOnClickListener {
				onBack()
			}
		}
	}

	private fun onSubmit() {
		// Submission requires the password, repeat and confirm fields to match. This check runs
		// before the empty check, so empty fields pass it.
		if (binding.passwordInput.text.toString() != binding.passwordRepeatInput.text.toString() ||
			binding.passwordRepeatInput.text.toString() != binding.passwordConfirmInput.text.toString()
		) {
			binding.repeatInputLayout.error = getStringResource(R.string.passwords_do_not_match)
			Toast.makeText(
				requireContext(),
				getStringResource(R.string.passwords_do_not_match),
				Toast.LENGTH_LONG
			).show()
			return
		}

		// Only emptiness is checked here. The 8-character rule lives in updateButton, which styles
		// the button but leaves this path open.
		val password = binding.passwordInput.text.toString()
		if (password.isEmpty()) {
			Toast.makeText(
				requireContext(),
				getStringResource(R.string.onboard_login_missing_data_string),
				Toast.LENGTH_LONG
			).show()
			return
		}

		// The observer is bound to the view lifecycle, so a result that arrives after the view is
		// destroyed is not delivered to it.
		viewModel.changePassword(password).observe(
			viewLifecycleOwner,
			EventObserver {
				when (it) {
					ResourceStatus.Status.Complete -> {
						findNavController().navigate(
							ChangePasswordFragmentDirections.actionChangePasswordFragmentToHomeScreen()
						)
					}

					ResourceStatus.Status.Failed -> {
						(binding.passwordInput as MaterialTextInputEditText).apply {
							// A failure is shown on the first password field, not through the
							// repeat layout used for mismatches.
							error = context.getStringResource(R.string.error_saving)
						}
					}


				}
			}
		)
	}

	private fun onBack() {
		findNavController()
			.navigateUp()
	}

	private val binding by viewBinding(FragmentOnBoardingChangePasswordBinding::bind)

	/**
	 * Only styles the button and sets errors; the submit click listener stays attached either way.
	 * The ready style needs at least 8 characters in the first field and an equal repeat field.
	 */
	private fun updateButton() {
		binding.apply {
			if (passwordInput.text.toString().count() >= 8 &&
				passwordInput.text.toString() == passwordRepeatInput.text.toString()
			) {
				// Errors are cleared first in both branches, so a message disappears as soon as
				// its condition stops holding.
				clearError(listOf(passwordInput, repeatInputLayout, passwordRepeatInput))
				submitButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.login_button_set)
			} else {
				clearError(listOf(passwordInput, repeatInputLayout, passwordRepeatInput))

				submitButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.login_button)
				val first = passwordInput.text.toString()
				// Example: "abc" is 3 characters and not empty, so the length error shows; an
				// empty field shows none.
				if (first.length < 8 &&
					first.isNotEmpty()
				) {
					passwordInput.error = getString(R.string.auth_invalid_password_for_change_password)
				}
				// A mismatch is only reported once both fields have text, so typing in the first
				// field alone never flags it.
				if (first != passwordRepeatInput.text.toString() && passwordInput.text.toString()
						.isNotEmpty() && passwordRepeatInput.text.toString().isNotEmpty()
				) {
					repeatInputLayout.error = getStringResource(R.string.passwords_do_not_match)
				}
			}
		}


	}
}
