package com.quaranix.messenger.android.feature.home.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.home.HomeTabFragment
import com.quaranix.messenger.android.feature.home.HomepageActivity
import com.quaranix.messenger.android.feature.launchpad.LaunchpadActivity
import com.quaranix.messenger.android.io.model.receive.HomepageResponse
import home.DashboardScreen

/**
 * The dashboard, the first of the user's feeds in home's first tab, drawn by DashboardScreen.
 */
class DashboardFragment : HomeTabFragment(0) {

    private val viewModel by viewModels<DashboardViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { DashboardScreen(viewModel, navigator, ::openHomepage, ::openLaunchpad) }
        }

    private fun openHomepage(homepage: HomepageResponse) {
        startActivity(Intent(requireContext(), HomepageActivity::class.java).putExtra("home_page_slug", homepage.slug))
    }

    private fun openLaunchpad() {
        startActivity(Intent(requireContext(), LaunchpadActivity::class.java))
    }
}
