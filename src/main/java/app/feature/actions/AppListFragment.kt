package app.feature.actions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.news.FeedsContainerFragment
import app.ui.binding.viewBinding
import base.BaseFragment
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.apps.AllAppsViewModel
import kc.AppListBinding
import observers.ObserverAdapter
import unnamed.CaseDispatchLambda

/**
 * The apps of a page or community (argument senderId), a tab of its wall; pull to refresh, a tap
 * opens the app.
 */
class AppListFragment : BaseFragment(R.layout.app_list) {

    val viewModel: AllAppsViewModel by viewModels()

    val binding by viewBinding(this, AppListBinding::bind)

    val adapter = AppListAdapter { app -> (parentFragment as FeedsContainerFragment).openApp(app) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listBinding = binding
        listBinding.appsRecycler.layoutManager = LinearLayoutManager(requireContext())
        listBinding.appsRecycler.adapter = adapter
        listBinding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }
        viewModel.apps.observe(viewLifecycleOwner, ObserverAdapter(6, CaseDispatchLambda(3, this, listBinding)))
        // A failed load sends no list, so the refresh indicator stops here too.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (!loading) listBinding.swipeRefresh.isRefreshing = false
        }
    }
}
