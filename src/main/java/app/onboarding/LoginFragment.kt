/*
 * Signs a user in, either with username and password or through a listed provider. Providers flow
 * from the view model's authProviders into an AuthProviderAdapter, whose taps return through
 * onProviderClick to onAuthProviderSelected. A WEB_LOGIN screen state then opens WebLoginActivity
 * with the selected slug. The password path goes through onLogin to the view model's login. Any
 * signedIn emission starts LaunchActivity and finishes this activity. View model errors show in
 * errorText, and typing in either field hides them again.
 */
package app.onboarding

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import base.BaseFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.launch.LaunchActivity
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel
import com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginActivity
import com.quaranix.messenger.android.io.model.receive.AuthProvider
import dagger.hilt.android.AndroidEntryPoint
import translations.TranslationsRepository
import javax.inject.Inject
import kc.FragmentOnBoardingLoginBinding
import app.ui.binding.viewBinding
import storage.SharedPrefsStorage
import onboarding.LoginInjector

@AndroidEntryPoint
class LoginFragment : BaseFragment(R.layout.fragment_on_boarding_login), OnAuthProviderClickListener {

	@Inject
	lateinit var translations: TranslationsRepository

	@Inject
	lateinit var sharedPrefsStorage: SharedPrefsStorage

	val viewModel by viewModels<OnboardingViewModel>()

	/**
	 * Lazy, so the adapter and the translations it reads are only touched on first use in
	 * onViewCreated.
	 */
	private val providerAdapter by lazy { AuthProviderAdapter(this, translations) }

	override fun inject() {
		(generatedComponent() as LoginInjector).injectLoginFragment(this)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		binding.apply {
			lifecycleOwner = viewLifecycleOwner
			viewModel = this@LoginFragment.viewModel

			// When this stored flag is on, the screen opens on the alternative container;
			// passwordLoginButton swaps back to the default one.
			if (sharedPrefsStorage.isEnabled) {
				defaultLoginContainer.visibility = View.GONE
				alternativeLoginContainer.visibility = View.VISIBLE
			}

			this@LoginFragment.viewModel.authProviders.observe(viewLifecycleOwner) { providers ->
				providerAdapter.providers = providers.orEmpty()
				// The whole list is replaced, so the adapter is told everything changed. The list
				// view is hidden when the list is null or empty.
				providerAdapter.notifyDataSetChanged()
				authProviderList.isVisible = !providers.isNullOrEmpty()
			}

			// This screen's view model loads the entered domain's login options for the list.
			this@LoginFragment.viewModel.builtDomainUrl(this@LoginFragment.viewModel.hostname)
			authProviderList.adapter = providerAdapter
			authProviderList.layoutManager = LinearLayoutManager(authProviderList.context)
			authProviderList.isNestedScrollingEnabled = false

			passwordLoginButton.setOnClickListener {
				alternativeLoginContainer.visibility = View.GONE
				defaultLoginContainer.visibility = View.VISIBLE
			}

			// A null message hides the text. Otherwise the message is set and the layout's error
			// color switched on; the text listeners below turn that color back to white.
			this@LoginFragment.viewModel.errorMessage.observe(viewLifecycleOwner) {
				errorText.isVisible = it != null
				it?.let(errorText::setText)
				layoutLoginAccount.setErrorTextColor(ColorStateList.valueOf(requireContext().getColor(R.color.error_color)))
			}

			// A signed-in session is routed like a fresh start: home, or the step the backend
			// still asks for.
			this@LoginFragment.viewModel.signedIn.observe(viewLifecycleOwner) {
				// Finishing this activity after starting LaunchActivity keeps back navigation from
				// returning to the login screen.
				startActivity(Intent(requireContext(), LaunchActivity::class.java))
				requireActivity().finish()
			}

			// A chosen sign-in provider signs in on its login page.
			this@LoginFragment.viewModel.screenState.observe(viewLifecycleOwner) { state ->
				if (state == OnboardingScreenState.WEB_LOGIN) {
					startActivity(Intent(requireContext(), WebLoginActivity::class.java)
						.putExtra(WebLoginActivity.EXTRA_PROVIDER_SLUG, this@LoginFragment.viewModel.selectedAuthProvider.value?.slug))
				}
			}

			login.setOnClickListener {
				onLogin()
			}

			username.addTextChangedListener {
				errorText.isVisible = false
				layoutLoginAccount.setErrorTextColor(ColorStateList.valueOf(requireContext().getColor(R.color.white)))
			}
			// Prefills the stored username, or nothing if none is stored; append leaves the cursor
			// at its end.
			username.append(
				this@LoginFragment.viewModel.sharedPrefsStorage.preferences.getString("username", "")
			)

			password.addTextChangedListener {
				errorText.isVisible = false
				layoutLoginAccount.setErrorTextColor(ColorStateList.valueOf(requireContext().getColor(R.color.white)))
			}
			// Go on the password keyboard clicks login, so both routes go through onLogin.
			password.setOnEditorActionListener { textView, actionId, event ->
				if (actionId == EditorInfo.IME_ACTION_GO) {
					login.performClick()
					true
				} else {
					false
				}
			}

			forgot.setOnClickListener { onForgot() }

			// Announces the root view to accessibility services and gives it focus when the screen
			// opens.
			binding.loginFragment.sendAccessibilityEvent(
				AccessibilityEvent.TYPE_VIEW_FOCUSED
			)
			binding.loginFragment.requestFocus()

		}
	}

	//region onClick
	private fun onLogin() {
		val login = binding.username.text.toString()
		val password = binding.password.text.toString()
		val hostname = viewModel.hostname
		// Both fields must be non-empty; otherwise a toast asks for the missing data and the view
		// model is not called. The hostname is read from the view model, not from a field.
		if (login.isNotEmpty() && password.isNotEmpty()) {
			viewModel.login(login, password, hostname)
		} else {
			Toast.makeText(
				requireContext(),
				getString(R.string.onboard_login_missing_data_string),
				Toast.LENGTH_LONG
			).show()
		}
	}

	/**
	 * Called from each adapter row's click listener. The chosen provider goes to the view model,
	 * whose selectedAuthProvider is read when the WEB_LOGIN state arrives.
	 */
	override fun onProviderClick(provider: AuthProvider) {
		viewModel.onAuthProviderSelected(provider)
	}

	private fun onForgot() {
		findNavController().navigate(
			LoginFragmentDirections.actionLoginFragmentToRestorePasswordFragment()
		)
	}
	//endregion

	private val binding by viewBinding(FragmentOnBoardingLoginBinding::bind)
}
