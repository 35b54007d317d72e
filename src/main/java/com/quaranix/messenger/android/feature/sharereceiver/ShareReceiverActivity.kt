package com.quaranix.messenger.android.feature.sharereceiver

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.AppComponent
import app.ui.clicks.BaseActivity
import com.quaranix.messenger.android.databinding.FragmentChannelListBinding
import com.quaranix.messenger.android.feature.home.channellist.ChannelListAdapter
import com.quaranix.messenger.android.feature.home.channellist.ChannelListViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import storage.SharedPrefsStorage

/**
 * Receives what other apps share into this one: the text or file of an ACTION_SEND goes to the
 * channel the user picks from their channels, and that channel's chat opens.
 */
class ShareReceiverActivity : BaseActivity() {

    val sessionManager by lazy {
        (generatedComponent() as AppComponent).sharedPrefsStorageProvider.get() as SharedPrefsStorage
    }

    val viewModel by viewModels<ShareReceiverViewModel>()

    private val channelsViewModel by viewModels<ChannelListViewModel>()

    private val adapter = ChannelListAdapter { item ->
        viewModel.toggleChannel(item.entry.channel.id, item.title)
        lifecycleScope.launch {
            try {
                viewModel.send(intent.getStringExtra(Intent.EXTRA_TEXT)).await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@launch
            }
            navigator.openConversation(item.entry.channel)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FragmentChannelListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.createChannelButton.visibility = View.GONE
        binding.channelList.layoutManager = LinearLayoutManager(this)
        binding.channelList.adapter = adapter
        binding.channelListRefresh.setOnRefreshListener { channelsViewModel.refresh() }
        channelsViewModel.isRefreshing.observe(this) { binding.channelListRefresh.isRefreshing = it == true }
        channelsViewModel.channelItems.observe(this) { adapter.submitList(it) }
        if (savedInstanceState == null) {
            viewModel.receive(sharedFiles())
        }
    }

    private fun sharedFiles(): List<Uri> =
        listOfNotNull(IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java))
}
