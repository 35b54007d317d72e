package app.homepage

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.binding.viewBinding
import base.BaseFragment
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.home.HomepageActivity
import com.quaranix.messenger.android.feature.home.homepages.HomepageViewModel
import com.quaranix.messenger.android.io.model.receive.HomepageResponse
import kc.HomepagesBinding
import observers.ObserverAdapter
import unnamed.CaseDispatchLambda

/**
 * The network's homepages as a list; tapping one opens it.
 */
class HomepagesFragment : BaseFragment(R.layout.homepages) {

    val viewModel: HomepageViewModel by viewModels()

    private val binding by viewBinding(this, HomepagesBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.homepages.observe(viewLifecycleOwner, ObserverAdapter(9, CaseDispatchLambda(26, binding, this)))
        viewModel.loadHomepages()
    }

    fun openHomepage(homepage: HomepageResponse) {
        startActivity(Intent(requireContext(), HomepageActivity::class.java).putExtra("home_page_slug", homepage.slug))
    }
}
