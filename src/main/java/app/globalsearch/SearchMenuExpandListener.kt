/*
 * Adjusts the screen when a menu search item expands or collapses, with kind picking the host: 0
 * for GlobalSearchFragment, 1 for SearchSettingsFragment, any other value for HomeSearchHost. For
 * kinds other than 0, expanding hides the HomeActivity navigation bar and collapsing shows it
 * again. Kind 0 hands expansion to onSearchExpanded, and on collapse it cancels its search and
 * restores its header and background.
 */
package app.globalsearch

import android.view.MenuItem
import android.view.View
import app.base.SearchHost
import app.ui.listeners.HomeSearchHost
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity

class SearchMenuExpandListener(val owner: SearchHost, val kind: Int) : MenuItem.OnActionExpandListener {
    /**
     * Every branch returns true, which lets the action view go on to collapse.
     */
    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        when (kind) {
            0 -> {
                val f = owner as GlobalSearchFragment
                // Any search job still running is cancelled, and a null job is skipped.
                f.viewModel.searchJob?.cancel()
                if (f.activity is HomeActivity) {
                    (f.activity as HomeActivity).binding.navigationBar.visibility = View.VISIBLE
                }
                // The filter menu item, if present, is hidden again on collapse.
                f.filterMenuItem?.isVisible = false
                f.binding.headerView.visibility = View.VISIBLE
                f.binding.container.setBackgroundResource(R.color.white)
                return true
            }
            1 -> {
                val f = owner as app.search.SearchSettingsFragment
                val windowReference = f.activity
                if (windowReference != null) {
                    val w = windowReference.window
                    // 32 is SOFT_INPUT_ADJUST_PAN, so after collapse the window pans for the
                    // keyboard; expanding sets 16, which is SOFT_INPUT_ADJUST_RESIZE.
                    w?.setSoftInputMode(32)
                    if (windowReference is HomeActivity) {
                        windowReference.binding.navigationBar.visibility = View.VISIBLE
                    }
                }
                // The query state is reset and an empty query is sent, so the settings search
                // starts clean the next time it opens.
                f.queryState.reset()
                f.searchViewModel.onQueryChanged("")
                return true
            }
            else -> {
                val f = owner as HomeSearchHost
                // The nullable cast throws ClassCastException when the activity is attached but
                // not a HomeActivity. Only a detached host, giving null, skips the bar update.
                val w = f.activity as HomeActivity?
                if (w != null) {
                    w.binding.navigationBar.visibility = View.VISIBLE
                }
                return true
            }
        }
    }

    /**
     * Returning true from every branch lets the search action view expand.
     */
    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        when (kind) {
            0 -> {
                (owner as GlobalSearchFragment).onSearchExpanded()
                return true
            }
            1 -> {
                val f = owner as app.search.SearchSettingsFragment
                val windowReference = f.activity
                if (windowReference != null) {
                    val homeActivity = windowReference as? HomeActivity
                    if (homeActivity != null) {
                        homeActivity.binding.navigationBar.visibility = View.GONE
                    }
                }
                // Resize mode makes the window shrink around the keyboard while the settings
                // search is open.
                f.activity?.window?.setSoftInputMode(16)
                return true
            }
            else -> {
                val f = owner as HomeSearchHost
                val w = f.activity as HomeActivity?
                if (w != null) {
                    w.binding.navigationBar.visibility = View.GONE
                }
                return true
            }
        }
    }
}
