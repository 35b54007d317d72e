package onboarding

import androidx.fragment.app.viewModels
import base.BaseFragment
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel

/**
 * The form for the host of the user's backend; the host typed is checked with its login options.
 */
class HostFragment : BaseFragment(R.layout.host) {

    val viewModel by viewModels<OnboardingViewModel>()
}
