/*
 * Asks for a workspace domain and hands the typed text to the view model's builtDomainUrl, through
 * the next button or the keyboard's Go action. The view model answers through two LiveData
 * streams. errorMessage puts a message under the field, and domainReady leads to the pre-login
 * dialog with the hostname and the URLs derived from it. A DomainSuffixWatcher previews the full
 * domain as the user types.
 */
package app.onboarding

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.addTextChangedListener
import base.BaseFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint
import kc.FragmentOnBoardingDomainInputBinding
import app.ui.binding.viewBinding

@AndroidEntryPoint
class DomainInputFragment : BaseFragment(R.layout.fragment_on_boarding_domain_input) {

	private val viewModel by viewModels<OnboardingViewModel>()
	/**
	 * Lazy, so one watcher serves the fragment. Its view fields are reassigned to the current
	 * binding each time onViewCreated runs.
	 */
	private val domainSuffixWatcher by lazy { DomainSuffixWatcher() }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		binding.apply {
			lifecycleOwner = viewLifecycleOwner
			viewModel = this@DomainInputFragment.viewModel

			backButton.setOnClickListener {
				onBack()
			}
			domainTextInputLayout.apply {
				// The prefix cannot take focus and is hidden from accessibility, so focus and
				// screen readers land on the input.
				prefixTextView.apply {
					isFocusable = false
					isFocusableInTouchMode = false
					importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
				}
			}

			domain.addTextChangedListener {
				domainTextInputLayout.error = null
			}

			// A domain whose login options could not be loaded shows why under the field.
			this@DomainInputFragment.viewModel.errorMessage.observe(viewLifecycleOwner) { messageRes ->
				domainTextInputLayout.error = getString(messageRes)
			}

			// The watcher's lateinit views are set before it is registered; without them its first
			// onTextChanged would throw.
			domain.addTextChangedListener(domainSuffixWatcher.apply {
				domainSuffix = binding.domainSuffix
				domainTextInputLayout = binding.domainTextInputLayout
			})

			this@DomainInputFragment.viewModel.domainReady.observe(viewLifecycleOwner) { ready ->
				if (!ready) return@observe
				val domain = this@DomainInputFragment.viewModel.hostname
				val baseUrl = domain.baseUrl()
				val ssoDownloadUrl = domain.downloadUrl()
				// A base URL containing "localhost" returns to the previous screen instead of
				// opening the dialog.
				if (baseUrl.contains("localhost")) {
					findNavController().navigateUp()
					return@observe
				}


				val preferredAction = DomainInputFragmentDirections.actionDomainInputFragmentToPreLoginDialog(domain, baseUrl, ssoDownloadUrl)
				findNavController().navigate(
					preferredAction
				)


			}
			domain.requestFocus()

			// Go clicks the next button, so the keyboard and the button share onNext; returning
			// true consumes the action.
			domain.setOnEditorActionListener { v, actionId, event ->
				if (actionId == EditorInfo.IME_ACTION_GO) {
					nextButton.performClick()
					true
				} else {
					false
				}
			}
			nextButton.setOnClickListener {
				onNext()
			}
		}

	}

	private fun onBack() {
		findNavController().navigateUp()
	}

	private fun onNext() {
		viewModel.builtDomainUrl(binding.domain.text.toString())
	}

	private val binding by viewBinding(FragmentOnBoardingDomainInputBinding::bind)
}
