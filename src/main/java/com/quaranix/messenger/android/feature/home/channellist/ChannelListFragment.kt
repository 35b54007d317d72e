package com.quaranix.messenger.android.feature.home.channellist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.viewBinding
import base.BaseFragment
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.FragmentChannelListBinding

/**
 * The messages tab: the user's channels, latest activity first, with their unread counts; a tap
 * opens the channel's chat, pulling down brings the list up to date.
 */
class ChannelListFragment : BaseFragment(R.layout.fragment_channel_list) {

    val viewModel by viewModels<ChannelListViewModel>()

    private val binding by viewBinding(FragmentChannelListBinding::bind)

    private val adapter = ChannelListAdapter { item -> navigator.openConversation(item.channel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.channelList.layoutManager = LinearLayoutManager(requireContext())
        binding.channelList.adapter = adapter
        binding.root.setOnRefreshListener { viewModel.refresh() }
        viewModel.isRefreshing.observe(viewLifecycleOwner) { binding.root.isRefreshing = it == true }
        viewModel.channelItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
