package com.quaranix.messenger.android.feature.home.channellist

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.viewBinding
import base.BaseFragment
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.FragmentChannelListBinding
import com.quaranix.messenger.android.feature.createchannel.single.CreateChannelActivity

/**
 * The messages tab: the user's channels, latest activity first, with their unread counts; a tap
 * opens the channel's chat, pulling down brings the list up to date, the button starts a new one.
 */
class ChannelListFragment : BaseFragment(R.layout.fragment_channel_list) {

    val viewModel by viewModels<ChannelListViewModel>()

    private val binding by viewBinding(FragmentChannelListBinding::bind)

    private val adapter = ChannelListAdapter { item -> navigator.openConversation(item.entry.channel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.channelList.layoutManager = LinearLayoutManager(requireContext())
        binding.channelList.adapter = adapter
        binding.channelListRefresh.setOnRefreshListener { viewModel.refresh() }
        viewModel.isRefreshing.observe(viewLifecycleOwner) { binding.channelListRefresh.isRefreshing = it == true }
        viewModel.channelItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.newChatTitle.observe(viewLifecycleOwner) { binding.createChannelButton.text = it }
        binding.createChannelButton.setOnClickListener {
            navigator.startActivity(Intent(requireContext(), CreateChannelActivity::class.java))
        }
    }
}
