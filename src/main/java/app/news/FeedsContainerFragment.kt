package app.news

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import notifications.NotificationsFragment

/**
 * Shows the feed that FeedsViewModel picks for the "feedType" argument. The feed of the first tab
 * with a screen is shown; tabs of the other feed types come with their screens.
 */
class FeedsContainerFragment : BaseFragment(R.layout.fragment_feeds_container) {

    val viewModel: FeedsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.tabItems.observe(viewLifecycleOwner) { tabs ->
            val screen = tabs.firstNotNullOfOrNull { feedScreens[it.type] } ?: return@observe
            // A restored container already holds its feed.
            if (childFragmentManager.findFragmentById(R.id.feeds_content) == null) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.feeds_content, screen())
                    .commit()
            }
        }
    }

    private companion object {
        val feedScreens: Map<String, () -> Fragment> = mapOf(
            "notifications" to ::NotificationsFragment
        )
    }
}
