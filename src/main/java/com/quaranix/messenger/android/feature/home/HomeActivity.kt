package com.quaranix.messenger.android.feature.home

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.home.BottomMenuItem
import app.home.HomeTab
import app.home.MaintenanceSnackbarHandler
import app.home.MenuItemDescriptionSetter
import app.home.SelectedTab
import app.globalsearch.GlobalSearchFragment
import app.news.FeedsContainerFragment
import app.ui.binding.viewBinding
import app.ui.clicks.BaseActivity
import app.ui.listeners.ContactListFragment
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.snackbar.Snackbar
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.ViewHomeToolbarBinding
import com.quaranix.messenger.android.feature.home.notifications.NotificationsActivity
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity
import com.quaranix.messenger.android.io.model.receive.MaintenanceResponse
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityHomeBinding
import host.HomeHost
import messages.DefaultSnackBarFactory
import messages.SnackBarFactory
import observers.ObserverAdapter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * The signed-in user's main screen: a toolbar, the tab's content and a bottom navigation with the
 * tabs the user's features allow. Tabs show how many unread messages and new colleagues there are,
 * the toolbar's bell whether notifications are unseen, and a bar above the tabs tells when the
 * backend is in maintenance. A user who has to accept the terms of use gets them instead.
 */
@AndroidEntryPoint
class HomeActivity : BaseActivity(R.layout.activity_home), HomeHost, CoroutineScope {

    val binding by viewBinding(ActivityHomeBinding::bind)
    val toolbarBinding by viewBinding(ViewHomeToolbarBinding::bind)
    val viewModel by viewModels<HomeViewModel>()

    /**
     * Work started from this screen (kind 0 of SwitchClickListener) ends with the activity.
     */
    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    @JvmField
    val snackBarFactory: SnackBarFactory = DefaultSnackBarFactory()

    /**
     * The screen of each tab that has one; the other tabs are left out of the bottom navigation.
     */
    private val tabScreens: Map<HomeTab, () -> Fragment> = mapOf(
        HomeTab.HOME to { FeedsContainerFragment() },
        HomeTab.CHANNELS to { com.quaranix.messenger.android.feature.home.channellist.ChannelListFragment() },
        HomeTab.SEARCH to { GlobalSearchFragment() },
        HomeTab.CONTACTS to { ContactListFragment() },
        HomeTab.APP_MENU to { app.menu.MenuNavigationsFragment() },
    )

    private val menuItems = listOf(
        BottomMenuItem(HomeTab.HOME, R.drawable.ic_bar_icon_home),
        BottomMenuItem(HomeTab.CHANNELS, R.drawable.ic_bar_icon_channels),
        BottomMenuItem(HomeTab.SEARCH, R.drawable.ic_bar_icon_search),
        BottomMenuItem(HomeTab.CONTACTS, R.drawable.ic_bar_icon_colleagues),
        BottomMenuItem(HomeTab.APP_MENU, R.drawable.ic_bar_icon_app_menu)
    )

    // region Activity Routine
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbarBinding.homeFragmentToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbarBinding.homeFragmentToolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        setUpBottomNavigation()
        if (savedInstanceState == null) {
            binding.bottomNavigation.menu.takeIf { it.size() > 0 }?.let {
                binding.bottomNavigation.selectedItemId = it.getItem(0).itemId
            }
        }

        // Terms that wait for the user come before the tabs.
        viewModel.termsRequired.observe(this) { required ->
            if (required == true) viewModel.selectedTab.value = SelectedTab.ACCEPT_TERMS
        }
        viewModel.selectedTab.observe(this) { selected ->
            if (selected == SelectedTab.ACCEPT_TERMS) {
                startActivity(Intent(this, AcceptTermsActivity::class.java))
                finish()
            }
        }
        viewModel.unreadMessageCount.observe(this) { updateMenuBadge(HomeTab.CHANNELS, it?.toInt() ?: 0) }
        viewModel.newColleagueCount.observe(this) { updateMenuBadge(HomeTab.CONTACTS, it ?: 0) }
        // Maintenance only shows while no terms wait for the user.
        viewModel.blockingState.observe(this) { blocking ->
            val maintenance = blocking == true && viewModel.termsRequired.value != true
            MaintenanceSnackbarHandler(this, binding, 0).invoke(MaintenanceResponse(maintenance))
        }
        viewModel.errorMessage.observe(this) { message ->
            if (!message.isNullOrBlank()) {
                Snackbar.make(binding.bottomNavigation, message, Snackbar.LENGTH_LONG)
                    .setAnchorView(binding.bottomNavigation)
                    .show()
            }
        }
    }

    /**
     * The bell opens the notifications; it is filled while some are unseen.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        val notificationsItem = menu.findItem(R.id.action_notifications)
        viewModel.unreadNotificationCount.observe(this) { unseen ->
            notificationsItem.setIcon(if (unseen == true) R.drawable.ic_bell_filled else R.drawable.ic_bell_unfilled)
            val description = if (unseen == true) viewModel.a11yNewNotificationsAvailable else viewModel.a11yNotifications
            notificationsItem.contentDescription = description.value
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_notifications -> {
            startActivity(Intent(this, NotificationsActivity::class.java).putExtra("senderName", viewModel.a11yNotifications.value))
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    // endregion Activity Routine

    /**
     * Adds one icon per tab that the user's features allow and whose screen exists; tabs carry no
     * label, only a content description in the network's language.
     */
    private fun setUpBottomNavigation() {
        val bottomNavigation = binding.bottomNavigation
        bottomNavigation.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_UNLABELED
        val enabledTabs = mapOf(
            HomeTab.HOME to true,
            HomeTab.CHANNELS to viewModel.channelsEnabled,
            HomeTab.SEARCH to viewModel.searchEnabled,
            HomeTab.CONTACTS to viewModel.contactsEnabled,
            HomeTab.APP_MENU to viewModel.appMenuEnabled
        )
        val descriptions = mapOf(
            HomeTab.HOME to viewModel.a11yTabHome,
            HomeTab.CHANNELS to viewModel.a11yTabChannels,
            HomeTab.SEARCH to viewModel.a11yTabSearch,
            HomeTab.CONTACTS to viewModel.a11yTabContacts,
            HomeTab.APP_MENU to viewModel.a11yTabAppMenu
        )
        menuItems.filter { it.tab in tabScreens && enabledTabs[it.tab] == true }.forEach { menuItem ->
            val tab = menuItem.tab
            bottomNavigation.menu.add(Menu.NONE, tab.menuItemId, tab.ordinal, "").setIcon(menuItem.drawableId)
            descriptions.getValue(tab).observe(this, ObserverAdapter(0, MenuItemDescriptionSetter(binding, tab.ordinal)))
        }
        bottomNavigation.setOnItemSelectedListener { item ->
            val tab = HomeTab.entries.first { it.menuItemId == item.itemId }
            if (supportFragmentManager.findFragmentByTag(tab.name) == null) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, tabScreens.getValue(tab)(), tab.name)
                    .commit()
            }
            true
        }
    }

    /**
     * Shows count on the tab's icon, or nothing when it is 0 or the tab is not there.
     */
    fun updateMenuBadge(tab: HomeTab, count: Int) {
        val menuItem = menuItems.firstOrNull { it.tab == tab } ?: return
        val bottomNavigation = binding.bottomNavigation
        if (bottomNavigation.menu.findItem(tab.menuItemId) == null) {
            return
        }
        if (count > 0) {
            menuItem.badge = bottomNavigation.getOrCreateBadge(tab.menuItemId).apply { number = count }
        } else {
            bottomNavigation.removeBadge(tab.menuItemId)
            menuItem.badge = null
        }
    }

    override fun setBackNavigationVisible(visible: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(visible)
    }

    override fun showBottomNavigation(show: Boolean) {
        binding.bottomNavigation.isVisible = show
    }
}
