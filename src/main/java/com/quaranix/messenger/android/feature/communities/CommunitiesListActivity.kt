package com.quaranix.messenger.android.feature.communities

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.binding.viewBinding
import app.ui.clicks.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.search.SearchActivity
import com.quaranix.messenger.android.feature.search.SearchDomain
import com.quaranix.messenger.android.feature.search.SearchViewModel
import communities.CommunitiesListAdapter
import databinding.ActivityPageSubscriptionBinding
import databinding.ViewDetailScreenToolbarBinding

/**
 * The communities in tabs: the user's, all of them and, when "showInviteList" is set, the user's
 * invitations.
 */
class CommunitiesListActivity : BaseActivity(R.layout.activity_page_subscription) {

    private val binding by viewBinding(ActivityPageSubscriptionBinding::bind)
    private val toolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)
    private val listAdapter by lazy { CommunitiesListAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarBinding.title.setText(R.string.global_search_chip_communities)
        toolbarBinding.backButton.setOnClickListener { finish() }
        // As on the pages screen, the toolbar's search button searches communities.
        toolbarBinding.btnRight.visibility = View.VISIBLE
        toolbarBinding.btnRight.setOnClickListener {
            startActivity(Intent(this, SearchActivity::class.java).putExtra(SearchViewModel.EXTRA_DOMAIN, SearchDomain.COMMUNITY.name))
        }
        binding.viewpager.adapter = listAdapter
        TabLayoutMediator(binding.tab, binding.viewpager) { tab, position ->
            tab.setText(listAdapter.titleOf(position))
        }.attach()
    }
}
