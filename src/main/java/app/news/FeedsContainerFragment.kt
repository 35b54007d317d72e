package app.news

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feature.actions.AppListFragment
import app.pages.PageSettingsFragments
import app.timeline.ui.TimelineFragment
import app.ui.binding.viewBinding
import apps.NonNativeAppFragment
import base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.FragmentFeedsContainerBinding
import com.quaranix.messenger.android.feature.apps.content.ContentAppFragment
import com.quaranix.messenger.android.feature.apps.wikis.WikiFragment
import com.quaranix.messenger.android.feature.home.dashboard.DashboardFragment
import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import com.quaranix.messenger.android.io.model.receive.AppResponse
import meldalio.DocumentsFragment
import notifications.NotificationsFragment
import tabs.FeedTab

/**
 * Shows the feeds that FeedsViewModel picks for the "feedType" argument, one tab per feed that has
 * a screen; the tabs show only when there are two or more. Tabs of the other feed types come with
 * their screens. A page's wall ends with the page's info tab, opened first when the "selectedFeedTab"
 * argument asks for it.
 */
class FeedsContainerFragment : BaseFragment(R.layout.fragment_feeds_container) {

    val viewModel: FeedsViewModel by viewModels()

    private val binding by viewBinding(FragmentFeedsContainerBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.feedsTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showFeed(tab.tag as AppResponse)

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        viewModel.tabItems.observe(viewLifecycleOwner) { tabs ->
            val shownTabs = tabs.filter { it.type in feedScreens }.toMutableList()
            if (arguments?.getSerializable("feedType") == FeedType.PAGE_TIMELINE) {
                shownTabs.add(AppResponse(type = "page_info", active = true, senderId = viewModel.senderId))
            }
            val infoFirst = arguments?.getSerializable("selectedFeedTab") == FeedTab.PAGE_INFO
            val selected = shownTabs.lastOrNull { infoFirst && it.type == "page_info" } ?: shownTabs.firstOrNull()
            binding.feedsTabs.isVisible = shownTabs.size >= 2
            // Selecting a tab shows its feed.
            shownTabs.forEach { feed ->
                val tab = binding.feedsTabs.newTab().setTag(feed)
                binding.feedsTabs.addTab(tab, feed === selected)
                title(feed).observe(viewLifecycleOwner) { tab.text = it }
            }
        }
    }

    /**
     * A restored container already holds the feed of its selected tab.
     */
    private fun showFeed(feed: AppResponse) {
        val tag = feed.type + feed.id
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        val screen = feedScreens.getValue(feed.type)().apply { arguments = feedArguments(feed) }
        childFragmentManager.beginTransaction()
            .replace(R.id.feeds_content, screen, tag)
            .commit()
    }

    /**
     * An app's tab shows that app's own feed; the other tabs show the sender's or the user's.
     */
    private fun feedArguments(feed: AppResponse): Bundle {
        val arguments = arguments ?: Bundle()
        return bundleOf(
            // The user's own feeds name no sender, so the timeline shows the personal one
            "senderId" to feed.senderId.ifEmpty { null },
            "senderName" to arguments.getString("senderName"),
            "senderAvatar" to arguments.getString("senderAvatar"),
            "loadPerApp" to feed.id.isNotEmpty(),
            "appId" to feed.id
        )
    }

    /**
     * An app with a feed shows on its own tab; any other app opens on the screen for the apps that
     * can't be shown here.
     */
    fun openApp(app: AppResponse) {
        val tab = (0 until binding.feedsTabs.tabCount).map { binding.feedsTabs.getTabAt(it)!! }
            .firstOrNull { (it.tag as AppResponse).id == app.id }
        if (tab != null) {
            tab.select()
            return
        }
        val screen = NonNativeAppFragment().apply { arguments = bundleOf("senderId" to app.senderId, "appId" to app.id) }
        childFragmentManager.beginTransaction()
            .replace(R.id.feeds_content, screen)
            .addToBackStack(null)
            .commit()
    }

    private fun title(feed: AppResponse): LiveData<String> = when {
        feed.name.isNotEmpty() -> MutableLiveData(feed.name)
        feed.type == "timeline" -> viewModel.timelineTitle
        feed.type == "blog" -> viewModel.newsTitle
        feed.type == "apps" -> MutableLiveData(getString(R.string.apps_title))
        feed.type == "page_info" -> MutableLiveData(getString(R.string.page_info_title))
        else -> MutableLiveData(viewModel.homeTitle)
    }

    private companion object {
        val feedScreens: Map<String?, () -> Fragment> = mapOf(
            "dashboard" to ::DashboardFragment,
            "timeline" to ::TimelineFragment,
            "blog" to ::NewsFragment,
            "notifications" to ::NotificationsFragment,
            "file-library" to ::DocumentsFragment,
            "wiki" to ::WikiFragment,
            "content" to ::ContentAppFragment,
            "apps" to ::AppListFragment,
            "page_info" to ::PageSettingsFragments
        )
    }
}
