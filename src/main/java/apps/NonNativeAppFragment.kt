package apps

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.binding.viewBinding
import base.BaseFragment
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.apps.NonNativeAppsViewModel
import kc.FragmentNonNativeAppBinding
import navigation.UrlNavigator

/**
 * An app of a page or community (arguments senderId, appId) that the app can't show itself: its
 * name, and a button that opens it in the browser.
 */
class NonNativeAppFragment : BaseFragment(R.layout.fragment_non_native_app) {

    val viewModel: NonNativeAppsViewModel by viewModels()

    val urlOpener by lazy { UrlNavigator(requireContext()) }

    private val binding by viewBinding(this, FragmentNonNativeAppBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.appName.observe(viewLifecycleOwner) { binding.appName.text = it }
        binding.openButton.setOnClickListener {
            // When no app response is loaded yet, nothing is opened.
            viewModel.appResponse?.let { app -> urlOpener.open(navigator.appUrl(app)) }
        }
    }
}
