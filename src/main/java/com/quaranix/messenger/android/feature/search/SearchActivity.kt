package com.quaranix.messenger.android.feature.search

import android.os.Bundle
import app.search.SearchFilterFragment
import app.search.SearchFragment
import app.search.SearchHost
import app.ui.clicks.BaseActivity
import com.quaranix.bocconnect.engage.android.R

/**
 * Page or community search ([SearchViewModel.EXTRA_DOMAIN] in the intent picks which). It shows
 * the results screen and, on top of it, the filter screen; both share the activity's
 * SearchViewModel.
 */
class SearchActivity : BaseActivity(R.layout.activity_search), SearchHost {

    /**
     * The results screen; after a recreation the one the fragment manager restored.
     */
    val searchFragment: SearchFragment by lazy {
        supportFragmentManager.findFragmentByTag(TAG_SEARCH) as SearchFragment? ?: SearchFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.searchFragmentContainer, searchFragment, TAG_SEARCH)
                .commit()
        }
    }

    /**
     * Closes the filter screen when it is shown, otherwise the search.
     */
    override fun navigateBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun openFilters() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.searchFragmentContainer, SearchFilterFragment())
            .addToBackStack(null)
            .commit()
    }

    private companion object {
        const val TAG_SEARCH = "tag_search_fragment"
    }
}
