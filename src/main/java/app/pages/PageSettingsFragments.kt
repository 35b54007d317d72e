package app.pages

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.observers.DispatchingObserver
import app.ui.binding.viewBinding
import base.BaseFragment
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.FragmentPageSettingsBinding
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailViewModel

/**
 * The info tab of a page: its title, visibility and subscribers, description and categories, the
 * user's subscription, and the way to its settings for users who may manage it.
 */
class PageSettingsFragments : BaseFragment(R.layout.fragment_page_settings) {

    private val viewModel: PageSubscriptionDetailViewModel by activityViewModels()
    private val binding by viewBinding(FragmentPageSettingsBinding::bind)

    fun viewModel() = viewModel

    fun binding() = binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setLifecycleOwner(viewLifecycleOwner)
        viewModel.pageResult.observe(viewLifecycleOwner, DispatchingObserver(this, 19))
    }

    /**
     * Shows "Public • 12 subscribers" or the like under the title.
     */
    fun setPageInfo(visibility: String, subscriptionCount: Int) {
        val subscribers = resources.getQuantityString(R.plurals.page_subscribers_count, subscriptionCount, subscriptionCount)
        binding.pageInfo.text = getString(R.string.page_privacy_and_subscriptions, visibility, subscribers)
    }

    /**
     * Opens the page on the backend, where its settings are managed.
     */
    fun openManagePage() {
        navigator.openPage(viewModel.pageItemId)
    }

    /**
     * An automatic subscription can't be ended by the user, so the option only says so.
     */
    fun useAutomaticSubscription() {
        binding.subscriptionOption.visibility = View.VISIBLE
        binding.subscriptionOption.isEnabled = false
        viewModel.autoSubscribedButtonText.observe(viewLifecycleOwner) { binding.subscriptionOption.text = it }
    }

    /**
     * Shows the option to end the subscription of a subscribed page.
     */
    fun invalidateSubscriptionOption() {
        binding.subscriptionOption.visibility = View.VISIBLE
        binding.subscriptionOption.isEnabled = true
        binding.subscriptionOption.setOnClickListener { viewModel.setSubscribed(false) }
        viewModel.unsubscribeButtonText.observe(viewLifecycleOwner) { binding.subscriptionOption.text = it }
    }
}
