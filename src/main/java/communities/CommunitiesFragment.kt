package communities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.AppComponent
import app.ui.binding.viewBinding
import base.BaseFragment
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.communities.CommunitiesListViewModel
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import image.ImageLoader
import kc.CommunitiesListBinding
import observers.ObserverAdapter
import unnamed.CaseDispatchLambda

/**
 * The communities of one list (all, the user's, invitations), a page at a time; a tap opens the
 * community.
 */
class CommunitiesFragment : BaseFragment(R.layout.communities_list) {

    val viewModel: CommunitiesListViewModel by viewModels()

    private val binding by viewBinding(this, CommunitiesListBinding::bind)

    val adapter by lazy {
        CommunitiesAdapter((generatedComponent() as AppComponent).imageLoaderProvider.get() as ImageLoader) { community ->
            startActivity(Intent(requireContext(), CommunityDetailsActivity::class.java).putExtra("communityId", community.id))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listBinding = binding
        listBinding.communitiesActivityRecycler.layoutManager = LinearLayoutManager(requireContext())
        listBinding.communitiesActivityRecycler.adapter = adapter
        viewModel.communities.observe(viewLifecycleOwner, ObserverAdapter(23, CaseDispatchLambda(12, this, listBinding)))
    }
}
