package com.quaranix.messenger.android.feature.communities

import android.os.Bundle
import app.ui.binding.viewBinding
import app.ui.clicks.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.ActivityCommunitiesListBinding
import communities.CommunitiesListAdapter
import databinding.ViewDetailScreenToolbarBinding

/**
 * The communities in tabs: the user's, all of them and, when "showInviteList" is set, the user's
 * invitations.
 */
class CommunitiesListActivity : BaseActivity(R.layout.activity_communities_list) {

    private val binding by viewBinding(ActivityCommunitiesListBinding::bind)
    private val toolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)
    private val listAdapter by lazy { CommunitiesListAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarBinding.title.setText(R.string.global_search_chip_communities)
        toolbarBinding.backButton.setOnClickListener { finish() }
        binding.viewpager.adapter = listAdapter
        TabLayoutMediator(binding.tab, binding.viewpager) { tab, position ->
            tab.setText(listAdapter.titleOf(position))
        }.attach()
    }
}
